/*
 * Fills in the layout-specific parts of a privacy dialog built on AbstractPrivacyDialog. It
 * inflates SuohongDialogPrivacyBinding, returns its content, confirm and message views, titles the
 * dialog with the app name, and builds the styled agreement text. The view getters read the
 * inherited binding, so they rely on it holding what createViewBinding returned.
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
import com.valvatec.toolprivacydialog.databinding.SuohongDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class SuohongPrivacyDialog : AbstractPrivacyDialog<SuohongDialogPrivacyBinding>() {

    override fun getDialogWidth(): Int {
        val width = dpToPxInt(28)
        return width
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SuohongDialogPrivacyBinding {
        // The container is not passed to inflate, so the layout is created without a parent.
        val viewBinding = SuohongDialogPrivacyBinding.inflate(inflater)
        return viewBinding
    }

    override fun getContentView(): View {
        val view = binding.tvContent
        return view
    }

    override fun getConfirmView(): TextView {
        val view = binding.tvConfirm
        return view
    }

    override fun getMessageView(): View {
        val view = binding.tvMessage
        return view
    }

    override fun initMessageText(savedInstanceState: Bundle?) {
        // The base setup runs first, and then the title is written from decoded text followed by
        // the app name.
        super.initMessageText(savedInstanceState)
        binding.tvTitle.text = StringDecoder.decode("") + getAppName()
    }

    override fun buildPrivacyText(): SpannableStringBuilder {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        val appColor = Color.parseColor(StringDecoder.decode(""))
        val builder = SpannableStringBuilder().apply {
            // The order of the appends fixes the text layout: the lead-in with the app name, the
            // user agreement span, a joining piece, the privacy policy span, and the closing text.
            append(StringDecoder.decode("") + getAppName() + StringDecoder.decode(""))
            SpanUtils.appendWithSpan(this, createUserAgreementSpan(appColor), StringDecoder.decode(""))
            append(StringDecoder.decode(""))
            SpanUtils.appendWithSpan(this, createPrivacyPolicySpan(appColor), StringDecoder.decode(""))
            append(StringDecoder.decode(""))
        }
        return builder
    }
}
