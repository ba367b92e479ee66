package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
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
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }


    override fun getTitleView(): View {
        val view = getBinding<YouliangDialogPrivacyBinding>().tvTitle
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return view
    }

    override fun getContentView(): TextView {
        val view = getBinding<YouliangDialogPrivacyBinding>().tvContent
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    override fun getActionView(): View {
        val view = getBinding<YouliangDialogPrivacyBinding>().tvAction
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    override fun buildPrivacyText(): SpannableStringBuilder {
        val colorLink = Color.parseColor(StringDecoder.decode(""))
        val preText = StringDecoder.decode("")
        val appName = getAppName()
        val midText = StringDecoder.decode("")
        val linkText1 = StringDecoder.decode("")
        val linkText2 = StringDecoder.decode("")
        return SpannableStringBuilder().apply {
            append("$preText$appName$midText")
            append(StringDecoder.decode(""))

            SpanUtils.appendClickable(this, createUserAgreementSpan(colorLink), linkText1)
            append(StringDecoder.decode(""))

            SpanUtils.appendClickable(this, createPrivacyPolicySpan(colorLink), linkText2)
            append(StringDecoder.decode(""))
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    override fun getDialogHeight(): Int {
            val height = dpToPxInt(30)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return height
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val binding = inflateBinding(inflater, container)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }
}
