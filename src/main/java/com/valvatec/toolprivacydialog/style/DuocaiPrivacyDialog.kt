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
import com.valvatec.toolprivacydialog.databinding.DuocaiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class DuocaiPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflateBinding(inflater, container)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DuocaiDialogPrivacyBinding {
        val binding = DuocaiDialogPrivacyBinding.inflate(inflater)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }

    override fun getContentView(): View {
        val view = (getBinding() as DuocaiDialogPrivacyBinding).tvContent
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return view
    }

    override fun getTitleView(): TextView {
        val view = (getBinding() as DuocaiDialogPrivacyBinding).tvTitle
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return view
    }

    override fun getButtonView(): View {
        val view = (getBinding() as DuocaiDialogPrivacyBinding).tvButton
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return view
    }

    override fun buildPrivacyText(): SpannableStringBuilder {

        val color = Color.parseColor(StringDecoder.decode(""))

        val ssb = SpannableStringBuilder()
        ssb.append(StringDecoder.decode("") + getAppName() + StringDecoder.decode(""))
        SpanUtils.appendLink(ssb, getUserAgreementSpan(color), StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        SpanUtils.appendLink(ssb, getPrivacyPolicySpan(color), StringDecoder.decode(""))
        ssb.append(StringDecoder.decode(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        return ssb
    }

    override fun getDimensionPx(): Int {
        val px = dpToPxInt(28)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return px
    }

}
