package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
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
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    fun inflateDialogBinding(inflater: LayoutInflater, container: ViewGroup?): YinfeiDialogPrivacyBinding {
        val binding = YinfeiDialogPrivacyBinding.inflate(inflater)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    override fun getHorizontalMargin(): Int {
        val margin = 28.dpToPxInt()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return margin
    }

    override fun getContentTextView(): TextView {
        val view = getBinding().tvContent
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return view
    }

    override fun getAgreeView(): View {
        val view = getBinding().tvAgree
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return view
    }

    override fun getDisagreeView(): View {
        val view = getBinding().tvDisagree
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return view
    }

    override fun buildContent(): SpannableStringBuilder {
        val colorTheme = Color.parseColor(StringDecoder.decode(""))
        val sbu = SpannableStringBuilder()
        sbu.append(StringDecoder.decode("") + appName() + StringDecoder.decode(""))
        SpanUtils.appendSpan(sbu, createAgreementSpan(colorTheme), StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        SpanUtils.appendSpan(sbu, createPolicySpan(colorTheme), StringDecoder.decode(""))
        sbu.append(StringDecoder.decode(""))
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return sbu
    }

}
