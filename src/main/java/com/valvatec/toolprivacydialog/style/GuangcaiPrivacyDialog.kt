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
import com.valvatec.toolprivacydialog.databinding.GuangcaiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class GuangcaiPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflateBinding(inflater, container)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding
    }

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GuangcaiDialogPrivacyBinding {
        val binding = GuangcaiDialogPrivacyBinding.inflate(inflater)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    override fun getContentView(): View {
        val view = (getBinding() as GuangcaiDialogPrivacyBinding).tvContent
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return view
    }

    override fun getTitleView(): TextView {
        val view = (getBinding() as GuangcaiDialogPrivacyBinding).tvTitle
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    override fun getButtonView(): View {
        val view = (getBinding() as GuangcaiDialogPrivacyBinding).tvButton
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return view
    }

    override fun buildPrivacyText(): SpannableStringBuilder {

        val color = Color.parseColor(StringDecoder.decode(""))

        val ssb = SpannableStringBuilder()
        ssb.append(StringDecoder.decode("") + getAppName() + StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        SpanUtils.appendLink(ssb, getUserAgreementSpan(color), StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        SpanUtils.appendLink(ssb, getPrivacyPolicySpan(color), StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

        return ssb
    }

    override fun getDimensionPx(): Int {
        val px = dpToPxInt(28)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return px
    }

}
