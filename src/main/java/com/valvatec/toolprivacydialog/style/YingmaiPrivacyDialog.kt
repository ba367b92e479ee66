/*
 * Adapts the privacy dialog base class to a third layout. It inflates its binding and returns the
 * content, agree and disagree views that the base class wires up. Gravity is left to the base
 * class, while the horizontal margin is 48 passed through dpToPxInt. initView sets a title once
 * the base setup has run. buildContent produces the same sequence as the first dialog: decoded
 * text around appName(), then agreement and policy spans that share one parsed colour.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.YingmaiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class YingmaiPrivacyDialog : AbstractPrivacyDialog<YingmaiDialogPrivacyBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): YingmaiDialogPrivacyBinding {
        val binding = inflateDialogBinding(inflater, container)
        return binding
    }

    fun inflateDialogBinding(inflater: LayoutInflater, container: ViewGroup?): YingmaiDialogPrivacyBinding {
        val binding = YingmaiDialogPrivacyBinding.inflate(inflater)
        return binding
    }

    override fun getHorizontalMargin(): Int {
        // This is the widest margin among the three dialogs, which use 0, 28 and 48 before
        // conversion.
        val margin = 48.dpToPxInt()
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

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This depends on super.initView having run and on tvTitle being present in this binding's
        // layout.
        getBinding().tvTitle.text = StringDecoder.decode("") + appName()
    }

    override fun buildContent(): SpannableStringBuilder {
        // An unparseable decoded colour string makes parseColor throw before the builder exists.
        val colorTheme = Color.parseColor(StringDecoder.decode(""))
        val sbu = SpannableStringBuilder()
        sbu.append(StringDecoder.decode("") + appName() + StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        SpanUtils.appendSpan(sbu, createAgreementSpan(colorTheme), StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        SpanUtils.appendSpan(sbu, createPolicySpan(colorTheme), StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        return sbu
    }

}
