package com.lorvaria.cleaner.wxclean.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The WeChat clean's result: showResult shows the cleaned size (number and unit); a tap on it then
 * enters the result page through the enter callback, with that size.
 */
class WxJunkCleanLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface EnterCallback {
        fun onEnter(sizeNumber: String, sizeUnit: String)
    }

    private val sizeView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        gravity = Gravity.CENTER
    }
    private var enterCallback: EnterCallback? = null

    init {
        addView(sizeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setEnterCallback(callback: EnterCallback) {
        enterCallback = callback
    }

    fun showResult(sizeNumber: String, sizeUnit: String) {
        sizeView.text = "$sizeNumber$sizeUnit"
        setOnClickListener { enterCallback?.onEnter(sizeNumber, sizeUnit) }
    }

    fun release() {
        enterCallback = null
        setOnClickListener(null)
    }
}
