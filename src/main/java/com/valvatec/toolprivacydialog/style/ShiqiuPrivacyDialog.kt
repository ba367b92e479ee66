/*
 * Uses the same dialog contract, with the largest height value of the three styles and no
 * onViewCreated override, so this style fills no app-name label of its own. Its body matches the
 * first style: app-name text, a separator, the user-agreement span, a separator, the
 * privacy-policy span and a closing piece, all in that order.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.ShiqiuDialogPrivacyBinding
import unnamed.StringDecoder
import unnamed.addSpan
import unnamed.dpToPxInt

class ShiqiuPrivacyDialog : AbstractPrivacyDialog<ShiqiuDialogPrivacyBinding>() {

    override fun confirmView(): View {
        return binding.tvConfirm
    }

    override fun titleView(): TextView {
        return binding.tvTitle
    }

    override fun cancelView(): View {
        return binding.tvCancel
    }

    override fun contentText(): SpannableStringBuilder {
        val appColor = Color.parseColor(StringDecoder.decode(""))

        val oldText = "${StringDecoder.decode("")}${appName}${StringDecoder.decode("")}"
        val stBuilder = SpannableStringBuilder()
        stBuilder.append(oldText)
        stBuilder.append(StringDecoder.decode(""))
        // Both link spans are built from the same parsed appColor, so the two links always share
        // one colour.
        stBuilder.addSpan(userAgreementSpan(appColor), StringDecoder.decode(""))
        stBuilder.append(StringDecoder.decode(""))
        stBuilder.addSpan(privacyPolicySpan(appColor), StringDecoder.decode(""))
        stBuilder.append(StringDecoder.decode(""))
        return stBuilder
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ShiqiuDialogPrivacyBinding {
        // The layout is inflated without the container, as in the other styles.
        return ShiqiuDialogPrivacyBinding.inflate(inflater)
    }

    override fun getDialogHeight(): Int {
        return dpToPxInt(48)
    }
}
