package com.valvatec.toolprivacydialog.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import unnamed.PrivacyDialogManager

/**
 * Base of the privacy-consent dialog styles (com.valvatec.toolprivacydialog.style). A style gives its
 * binding, three views, one size/position value and the consent text; the base puts the text with its
 * two links into the style's text view, wires agree / disagree to [callback], places the window and
 * calls the style's hooks. Styles use it plain (`<ViewBinding>`, casting the binding) or typed, and
 * reach the same things under several names: each name below is one that a style uses.
 */
abstract class AbstractPrivacyDialog<B : ViewBinding> : DialogFragment() {

    var callback: PrivacyDialogManager.PrivacyCallback? = null

    private var viewBinding: B? = null

    @get:JvmName("getViewBinding")
    val binding: B
        get() = viewBinding!!

    fun getBinding(): B = binding

    @Suppress("UNCHECKED_CAST")
    @JvmName("getBindingAs")
    fun <T : ViewBinding> getBinding(): T = binding as T

    fun requireBinding(): B = binding

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding?

    // The style's three views: each style overrides one set (narrowing the type), see roleViews().
    open fun getMessageView(): View? = null
    open fun getTitleView(): View? = null
    open fun getCancelView(): View? = null
    open fun getContentView(): View? = null
    open fun getButtonView(): View? = null
    open fun getConfirmButton(): View? = null
    open fun getCancelButton(): View? = null
    open fun confirmView(): View? = null
    open fun titleView(): View? = null
    open fun cancelView(): View? = null
    open fun getConfirmView(): View? = null
    open fun getContentTextView(): TextView? = null
    open fun getAgreeView(): View? = null
    open fun getDisagreeView(): View? = null
    open fun getActionView(): View? = null

    // The window's margin on either side (0: full width), one value under the styles' names.
    open fun getMarginPx(): Int = getDimensionPx()
    open fun getDimensionPx(): Int = getDialogHeight()
    open fun getDialogHeight(): Int = getDialogWidth()
    open fun getDialogWidth(): Int = getHorizontalMargin()
    open fun getHorizontalMargin(): Int = 0

    open fun getGravity(): Int = getDialogGravity()
    open fun getDialogGravity(): Int = Gravity.CENTER

    // The consent text, one builder under the styles' names.
    open fun buildPrivacyText(): SpannableStringBuilder = SpannableStringBuilder()
    open fun contentText(): SpannableStringBuilder = buildPrivacyText()
    open fun buildContent(): SpannableStringBuilder = contentText()

    fun getAppName(): String = requireContext().applicationInfo.loadLabel(requireContext().packageManager).toString()
    fun appName(): String = getAppName()
    @get:JvmName("appNameText")
    val appName: String
        get() = getAppName()

    fun createUserAgreementSpan(color: Int): ClickableSpan = linkSpan(color) { it.onUserAgreementClick() }
    fun createPrivacyPolicySpan(color: Int): ClickableSpan = linkSpan(color) { it.onPrivacyPolicyClick() }
    fun userAgreementSpan(color: Int): ClickableSpan = createUserAgreementSpan(color)
    fun privacyPolicySpan(color: Int): ClickableSpan = createPrivacyPolicySpan(color)
    fun getUserAgreementSpan(color: Int): ClickableSpan = createUserAgreementSpan(color)
    fun getPrivacyPolicySpan(color: Int): ClickableSpan = createPrivacyPolicySpan(color)
    fun createAgreementSpan(color: Int): ClickableSpan = createUserAgreementSpan(color)
    fun createPolicySpan(color: Int): ClickableSpan = createPrivacyPolicySpan(color)

    // The styles' hooks, called once the view exists.
    open fun onViewCreated(savedInstanceState: Bundle?) {}
    open fun onDialogCreated(savedInstanceState: Bundle?) {}
    open fun initMessageText(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createViewBinding(inflater, container) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val (agree, _, disagree) = roleViews()
        agree.setOnClickListener { answer { it.onAgree() } }
        disagree.setOnClickListener { answer { it.onDisagree() } }
        onViewCreated(savedInstanceState)
        onDialogCreated(savedInstanceState)
        initMessageText(savedInstanceState)
        initView(savedInstanceState)
    }

    /** Once the dialog shows: the window's place and width, then the consent text with its links. */
    override fun onStart() {
        super.onStart()
        val gravity = getGravity()
        val width = resources.displayMetrics.widthPixels - 2 * getMarginPx()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val textView = roleViews().second
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.text = buildContent()
    }

    /** Back on the dialog leaves it. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onExitClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * (agree view, text view, disagree view). Each style family overrides one set of three getters, in this
     * order: a View, the TextView the text goes into, a View (their names vary from family to family).
     */
    private fun roleViews(): Triple<View, TextView, View> = listOf(
        Triple(getMessageView(), getTitleView(), getCancelView()),
        Triple(getContentView(), getTitleView(), getButtonView()),
        Triple(getTitleView(), getConfirmButton(), getCancelButton()),
        Triple(confirmView(), titleView(), cancelView()),
        Triple(getContentView(), getConfirmView(), getMessageView()),
        Triple(getAgreeView(), getContentTextView(), getDisagreeView()),
        Triple(getTitleView(), getContentView(), getActionView())
    ).first { it.first != null && it.second is TextView && it.third != null }
        .let { Triple(it.first!!, it.second as TextView, it.third!!) }

    private fun answer(call: (PrivacyDialogManager.PrivacyCallback) -> Unit) {
        dismissAllowingStateLoss()
        callback?.let(call)
    }

    private fun linkSpan(color: Int, click: (PrivacyDialogManager.PrivacyCallback) -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback?.let(click)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
