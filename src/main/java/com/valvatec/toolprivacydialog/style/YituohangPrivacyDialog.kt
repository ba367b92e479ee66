/*
 * Provides one styled variant of the privacy consent dialog. It inflates its own generated
 * binding, hands the base class the title, content and action views from that binding, and builds
 * the consent text with two clickable links. createViewBinding must run before the view getters,
 * because each getter reads the stored binding.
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
import com.valvatec.toolprivacydialog.databinding.YituohangDialogPrivacyBinding

import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class YituohangPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): YituohangDialogPrivacyBinding {
        val binding = YituohangDialogPrivacyBinding.inflate(inflater)
        return binding
    }


    override fun getTitleView(): View {
        // Reads the binding as the same concrete type that inflateBinding produces, so the stored
        // binding must be the one returned by createViewBinding.
        val view = getBinding<YituohangDialogPrivacyBinding>().tvTitle
        return view
    }

    override fun getContentView(): TextView {
        val view = getBinding<YituohangDialogPrivacyBinding>().tvContent
        return view
    }

    override fun getActionView(): View {
        val view = getBinding<YituohangDialogPrivacyBinding>().tvAction
        return view
    }

    override fun buildPrivacyText(): SpannableStringBuilder {
        // One parsed color is shared by both link spans. Color.parseColor throws
        // IllegalArgumentException on a string it does not recognize as a color.
        val colorLink = Color.parseColor(StringDecoder.decode(""))
        return SpannableStringBuilder().apply {
            // The text runs in this order: pieces around the app name, a joiner, the user
            // agreement link, a joiner, the privacy policy link, and closing text.
            append(StringDecoder.decode("") + getAppName() + StringDecoder.decode(""))

            append(StringDecoder.decode(""))
            SpanUtils.appendClickable(
                this,
                createUserAgreementSpan(colorLink),
                StringDecoder.decode("")
            )
            append(StringDecoder.decode("") )

            SpanUtils.appendClickable(
                this,
                createPrivacyPolicySpan(colorLink),
                StringDecoder.decode("")
            )
            append(StringDecoder.decode(""))
        }
    }

    override fun getDialogHeight(): Int {
            val height = dpToPxInt(48)
            return height
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val binding = inflateBinding(inflater, container)
        return binding
    }
}
