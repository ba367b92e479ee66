/*
 * Gives the privacy dialog from AbstractPrivacyDialog one concrete layout and message.
 * createViewBinding inflates GuangcaiDialogPrivacyBinding, the title, content and button getters
 * cast getBinding() back to that type, and buildPrivacyText joins decoded text, the app name and
 * two colored link spans.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.GuangcaiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class GuangcaiPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflateBinding(inflater, container)
        return binding
    }

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GuangcaiDialogPrivacyBinding {
        val binding = GuangcaiDialogPrivacyBinding.inflate(inflater)
        return binding
    }

    override fun getContentView(): View {
        // The cast throws ClassCastException unless getBinding() returns the binding made in
        // createViewBinding.
        val view = (getBinding() as GuangcaiDialogPrivacyBinding).tvContent
        return view
    }

    override fun getTitleView(): TextView {
        val view = (getBinding() as GuangcaiDialogPrivacyBinding).tvTitle
        return view
    }

    override fun getButtonView(): View {
        val view = (getBinding() as GuangcaiDialogPrivacyBinding).tvButton
        return view
    }

    override fun buildPrivacyText(): SpannableStringBuilder {

        // Both link spans share this color, and Color.parseColor throws IllegalArgumentException
        // if the decoded text is not a color it accepts.
        val color = Color.parseColor(StringDecoder.decode(""))

        val ssb = SpannableStringBuilder()
        // The appends run in reading order: lead-in around the app name, one more plain segment,
        // agreement link, separator, policy link, closing text, so reordering these calls reorders
        // the sentence.
        ssb.append(StringDecoder.decode("") + getAppName() + StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        SpanUtils.appendLink(ssb, getUserAgreementSpan(color), StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        SpanUtils.appendLink(ssb, getPrivacyPolicySpan(color), StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))

        return ssb
    }

    override fun getDimensionPx(): Int {
        // Passes a fixed 28 to dpToPxInt, recomputed on every call.
        val px = dpToPxInt(28)
        return px
    }

}
