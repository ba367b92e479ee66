/*
 * Provides another styled variant of the privacy consent dialog, built the same way as the other
 * variants. It inflates its own binding, exposes its title, content and action views to the base
 * class, and builds consent text with two clickable links. The view getters read the binding that
 * is stored after createViewBinding runs.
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
import com.valvatec.toolprivacydialog.databinding.YouliangDialogPrivacyBinding

import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class YouliangPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): YouliangDialogPrivacyBinding {
        val binding = YouliangDialogPrivacyBinding.inflate(inflater)
        return binding
    }


    override fun getTitleView(): View {
        val view = getBinding<YouliangDialogPrivacyBinding>().tvTitle
        return view
    }

    override fun getContentView(): TextView {
        val view = getBinding<YouliangDialogPrivacyBinding>().tvContent
        return view
    }

    override fun getActionView(): View {
        val view = getBinding<YouliangDialogPrivacyBinding>().tvAction
        return view
    }

    override fun buildPrivacyText(): SpannableStringBuilder {
        val colorLink = Color.parseColor(StringDecoder.decode(""))
        // Every decoded piece and the app name are read into locals before the builder runs, so
        // getAppName is called only once.
        val preText = StringDecoder.decode("")
        val appName = getAppName()
        val midText = StringDecoder.decode("")
        val linkText1 = StringDecoder.decode("")
        val linkText2 = StringDecoder.decode("")
        return SpannableStringBuilder().apply {
            append("$preText$appName$midText")
            append(StringDecoder.decode(""))

            // Each link span gets the shared color. The two links are separated by a decoded
            // joiner and followed by closing text.
            SpanUtils.appendClickable(this, createUserAgreementSpan(colorLink), linkText1)
            append(StringDecoder.decode(""))

            SpanUtils.appendClickable(this, createPrivacyPolicySpan(colorLink), linkText2)
            append(StringDecoder.decode(""))
        }
    }

    override fun getDialogHeight(): Int {
            // Uses 30 before dpToPxInt, which is lower than the 48 used by the other two variants.
            val height = dpToPxInt(30)
            return height
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val binding = inflateBinding(inflater, container)
        return binding
    }
}
