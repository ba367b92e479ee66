package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.MoruiDialogPrivacyBinding
import unnamed.StringDecoder
import unnamed.addSpan
import unnamed.dpToPxInt

class MoruiPrivacyDialog : AbstractPrivacyDialog<MoruiDialogPrivacyBinding>() {

    override fun confirmView(): View {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return binding.tvConfirm
    }

    override fun titleView(): TextView {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return binding.tvTitle
    }

    override fun cancelView(): View {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding.tvCancel
    }

    override fun contentText(): SpannableStringBuilder {
        val appColor = Color.parseColor(StringDecoder.decode(""))

        val oldText = "${StringDecoder.decode("")}${appName}${StringDecoder.decode("")}"
        val stBuilder = SpannableStringBuilder()
        stBuilder.append(oldText)
        stBuilder.append(StringDecoder.decode(""))
        stBuilder.addSpan(userAgreementSpan(appColor), StringDecoder.decode(""))
        stBuilder.append(StringDecoder.decode(""))
        stBuilder.addSpan(privacyPolicySpan(appColor), StringDecoder.decode(""))
        stBuilder.append(StringDecoder.decode(""))
        if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return stBuilder
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MoruiDialogPrivacyBinding {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return MoruiDialogPrivacyBinding.inflate(inflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        binding.tvAppName.text = StringDecoder.decode("") + appName
    }

    override fun getDialogHeight(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return dpToPxInt(28)
    }
}
