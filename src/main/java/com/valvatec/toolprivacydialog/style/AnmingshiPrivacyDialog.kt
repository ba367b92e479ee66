/*
 * Supplies one privacy dialog style to AbstractPrivacyDialog by inflating its own generated
 * binding and handing the base class its message, title and cancel views, a margin and the consent
 * text. Each view getter goes through binding(), which casts requireBinding() back to the
 * generated type. That cast holds only because createViewBinding returns that type.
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
import com.valvatec.toolprivacydialog.databinding.AnmingshiDialogPrivacyBinding
import unnamed.SpanUtils
import unnamed.StringDecoder
import unnamed.dpToPxInt

class AnmingshiPrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {

    /**
     * The container argument is not passed to inflate, so the layout is inflated without a parent.
     */
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AnmingshiDialogPrivacyBinding {
        val binding = AnmingshiDialogPrivacyBinding.inflate(inflater)
        return binding
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = createBinding(inflater, container)
        return binding
    }

    private fun binding(): AnmingshiDialogPrivacyBinding {
        // Throws ClassCastException if the held binding is of any other type.
        return requireBinding() as AnmingshiDialogPrivacyBinding
    }

    override fun getMessageView(): View {
        val view = binding().messageView
        return view
    }

    override fun getTitleView(): TextView {
        val view = binding().titleView
        return view
    }

    override fun getCancelView(): View {
        val view = binding().cancelView
        return view
    }

    /**
     * 32 dp converted to whole pixels by dpToPxInt.
     */
    override fun getMarginPx(): Int {
        val margin = dpToPxInt(32)
        return margin
    }

    /**
     * The text is built in a fixed order: an opening piece with appName() inside it, the
     * privacy-policy span, a joining piece, the user-agreement span and a closing piece. Both
     * spans share one link colour, and Color.parseColor throws IllegalArgumentException if the
     * decoded value is not a colour it can read.
     */
    override fun buildPrivacyText(): SpannableStringBuilder {
        val linkColor = Color.parseColor(StringDecoder.decode(""))
        val builder = SpannableStringBuilder()
        builder.append(StringDecoder.decode("") + appName() + StringDecoder.decode(""))
        SpanUtils.appendSpan(builder, privacyPolicySpan(linkColor), StringDecoder.decode(""))
        builder.append(StringDecoder.decode(""))
        SpanUtils.appendSpan(builder, userAgreementSpan(linkColor), StringDecoder.decode(""))
        builder.append(StringDecoder.decode(""))
        return builder
    }
}
