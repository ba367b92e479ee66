/*
 * Shows a full-screen payment-success popup that loads an ad into its container and closes itself
 * after a short countdown. The constructor does all setup in a fixed order: window layout, content
 * view, view lookups, ad loading, button handlers, then the timer. The views must be found before
 * loadAd and startCountdown read them. The close button, the confirm button and the timer all end
 * in dismiss, which notifies the listener, stops the timer and calls the ad handler's ooO0o0OO.
 * Show and click events are reported through TrackUtils.
 */
package com.lorvaria.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.lorvaria.base.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.ActivityChecks
import unnamed.AdListener2
import unnamed.AdStatistics
import unnamed.TrackUtils

class PaySuccessDialog(context: Context) : AppCompatDialog(context) {

    private var countdownView: TextView? = null
    private var adContainer: FrameLayout? = null
    /**
     * Starting value of the countdown in seconds; the timer length is derived from it, so 3 gives
     * a 3000 ms timer, and each tick lowers it by one.
     */
    private var countdownSeconds = 3
    private var countDownTimer: CountDownTimer? = null
    private var closeListener: CloseListener? = null
    private var adHandler: XYAdHandler? = null

    init {
        // The window must exist here, or the non-null assertion throws; the edited attributes are
        // assigned back so the centered full-screen size takes effect.
        window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes?.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }?.also {
                attributes = it
            }
            setWindowAnimations(R.style.AlphaAnimationActivity)
            setBackgroundDrawableResource(R.color.transparent)
        }


        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pay_success)
        setCancelable(true)

        countdownView = findViewById(R.id.tvNumber)
        adContainer = findViewById(R.id.fl_ad)
        // The constructor's context must be an Activity, or this cast throws, because the ad
        // handler is built with it.
        loadAd(context as Activity)

        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            TrackUtils.track("pop_click", "pop_title", "支付成功", "ck_module", "关闭")
            dismiss()
        }

        // 设置按钮点击事件
        findViewById<ImageView>(R.id.ivBtn)?.setOnClickListener {
            TrackUtils.track("pop_click", "pop_title", "支付成功", "ck_module", "我知道了")
            dismiss()
        }

        // 开始倒计时
        startCountdown()

    }

    fun setCloseListener(listener: CloseListener?) {
        this.closeListener = listener
    }

    /**
     * The listener is notified before the timer is cancelled, so a dismiss started by onFinish
     * still reaches it; the ad handler is only called if loadAd created one.
     */
    override fun dismiss() {
        super.dismiss()
        closeListener?.close()
        countDownTimer?.cancel()
        adHandler?.ooO0o0OO()
    }

    private fun loadAd(activity: Activity) {
        val adContainer = adContainer

        if (!ActivityChecks.isDestroyed(activity) && adContainer != null) {
            // The handler is built once and reused; its listener clears the container before
            // calling Ooo0Oo0 with the same activity.
            if (adHandler==null){
                adHandler = XYAdHandler(
                    activity,
                    XYAdRequest("20020"),
                    AdStatistics().apply {
                        bindContainer(adContainer)
                    },
                    object : AdListener2() {
                        override fun onAdLoaded() {
                            adContainer.removeAllViews()
                            adHandler?.Ooo0Oo0(activity)
                        }

                    }
                )
            }
            // Runs only when the activity is not destroyed and the ad container was found in the
            // layout.
            adHandler?.o0o0o00O()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        countdownView?.text = "我知道了(${countdownSeconds}s)"

        // 每秒更新一次
        countDownTimer = object : CountDownTimer((countdownSeconds * 1000L), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The label starts at 3s and drops by one on each tick; the check keeps a negative
                // count off the label if a tick arrives after the count reaches zero.
                countdownSeconds--
                if (countdownSeconds >= 0) {
                    countdownView?.text = "我知道了(${countdownSeconds}s)"
                }
            }

            override fun onFinish() {
                countdownView?.text = "我知道了(${countdownSeconds}s)"
                // Running out of time closes the dialog the same way the buttons do.
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    override fun show() {
        super.show()
        TrackUtils.track("pop_show", "pop_title", "支付成功")
    }

    interface CloseListener {
        fun close()
    }
}
