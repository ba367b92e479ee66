package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.SainieDialogPrivacyBinding
import unnamed.StringDecoder
import unnamed.addSpan
import unnamed.dpToPxInt

class SainiePrivacyDialog : AbstractPrivacyDialog<SainieDialogPrivacyBinding>() {

    override fun confirmView(): View {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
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
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding.tvCancel
    }

    override fun contentText(): SpannableStringBuilder {
        val appColor = Color.parseColor(StringDecoder.decode(""))

        val oldText = "${StringDecoder.decode("")}${appName}${StringDecoder.decode("")}"
        val stBuilder = SpannableStringBuilder()
        stBuilder.append(oldText)
        stBuilder.addSpan(userAgreementSpan(appColor), StringDecoder.decode(""))
        stBuilder.append(StringDecoder.decode(""))
        stBuilder.addSpan(privacyPolicySpan(appColor), StringDecoder.decode(""))
        stBuilder.append(StringDecoder.decode(""))
        if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return stBuilder
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SainieDialogPrivacyBinding {
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return SainieDialogPrivacyBinding.inflate(inflater)
    }

    override fun getGravity(): Int {
        if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return dpToPxInt(12)
    }
}
