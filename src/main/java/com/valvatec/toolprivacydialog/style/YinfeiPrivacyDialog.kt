/*
 * Fills in the privacy dialog base class hooks for a second layout. It inflates its binding and
 * exposes the content, agree and disagree views from it. It sets the horizontal margin to 28
 * passed through dpToPxInt. Unlike the two sibling dialogs, it overrides neither gravity nor
 * initView, so those come from the base class and no title is written here. buildContent joins
 * decoded text, the app name and two spans coloured from one parsed colour.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.YinfeiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class YinfeiPrivacyDialog : AbstractPrivacyDialog<YinfeiDialogPrivacyBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): YinfeiDialogPrivacyBinding {
        val binding = inflateDialogBinding(inflater, container)
        return binding
    }

    fun inflateDialogBinding(inflater: LayoutInflater, container: ViewGroup?): YinfeiDialogPrivacyBinding {
        val binding = YinfeiDialogPrivacyBinding.inflate(inflater)
        return binding
    }

    override fun getHorizontalMargin(): Int {
        val margin = 28.dpToPxInt()
        return margin
    }

    override fun getContentTextView(): TextView {
        val view = getBinding().tvContent
        return view
    }

    override fun getAgreeView(): View {
        val view = getBinding().tvAgree
        return view
    }

    override fun getDisagreeView(): View {
        val view = getBinding().tvDisagree
        return view
    }

    override fun buildContent(): SpannableStringBuilder {
        val colorTheme = Color.parseColor(StringDecoder.decode(""))
        val sbu = SpannableStringBuilder()
        sbu.append(StringDecoder.decode("") + appName() + StringDecoder.decode(""))
        // The agreement span follows the opening sentence directly, with no separate decoded
        // fragment between them as in the sibling dialogs.
        SpanUtils.appendSpan(sbu, createAgreementSpan(colorTheme), StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        SpanUtils.appendSpan(sbu, createPolicySpan(colorTheme), StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        return sbu
    }

}
