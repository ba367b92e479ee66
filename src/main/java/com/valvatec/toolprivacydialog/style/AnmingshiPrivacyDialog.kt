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
import com.valvatec.toolprivacydialog.databinding.AnmingshiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class AnmingshiPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AnmingshiDialogPrivacyBinding {
        val binding = AnmingshiDialogPrivacyBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = createBinding(inflater, container)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    private fun binding(): AnmingshiDialogPrivacyBinding {
        return requireBinding() as AnmingshiDialogPrivacyBinding
    }

    override fun getMessageView(): View {
        val view = binding().messageView
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return view
    }

    override fun getTitleView(): TextView {
        val view = binding().titleView
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    override fun getCancelView(): View {
        val view = binding().cancelView
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    override fun getMarginPx(): Int {
        val margin = dpToPxInt(32)
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return margin
    }

    override fun buildPrivacyText(): SpannableStringBuilder {
        val linkColor = Color.parseColor(StringDecoder.decode(""))
        val builder = SpannableStringBuilder()
        builder.append(StringDecoder.decode("") + appName() + StringDecoder.decode(""))
        SpanUtils.appendSpan(builder, privacyPolicySpan(linkColor), StringDecoder.decode(""))
        builder.append(StringDecoder.decode(""))
        SpanUtils.appendSpan(builder, userAgreementSpan(linkColor), StringDecoder.decode(""))
        builder.append(StringDecoder.decode(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return builder
    }
}
