/*
 * Runs a timed APK-cleanup scan screen: a scan-line image bounces up and down while a progress bar
 * fills from 0 to 100 over 20 seconds, and a one-second timer updates a percentage label. When the
 * bar's animator ends, the screen opens GeneralResultsPageActivity with the page title and a
 * random count from 1 to 10, then closes itself. The animator, the timer and the tick counter are
 * shared fields, so onDestroy can stop them. The posted navigation step checks that the activity
 * is not finishing or destroyed before it runs.
 */
package com.velratix.fakefunction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityApkCleanupBinding
import java.util.Random
import unnamed.MainHandler
import unnamed.StartupHelper
import unnamed.StringDecoder
import unnamed.WindowStyler

/**
 * Apk安装包清理页
 */
@Route(path = "/fakefunction/ApkCleanupActivity")
class ApkCleanupActivity : AbstractActivity<ActivityApkCleanupBinding>() {
    /**
     * Kept so the scan-line animation stays reachable after it is attached to ivScanLine.
     */
    private var translateAnimation: TranslateAnimation? = null
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Number of timer ticks so far. The label shows this times 5, so 20 ticks give 100%.
     */
    private var completedValue = 0
    private var completedCountDownTimer: CountDownTimer? = null
    /**
     * One length, in milliseconds, for both the progress animator and the countdown timer, so the
     * label and the bar cover the same 20 seconds.
     */
    private val duration = 20000L


    override fun setUpAnimations() {
        startObjectAnimator()
    }

    @SuppressLint("")
    fun startObjectAnimator() {
        // Reset so a repeated call starts the label from 0% again.
        completedValue = 0
        translateAnimation =
            TranslateAnimation(0f, 0f, 0f, 400f)
                .apply {
                    this.duration = 800
                    fillAfter = true
                    this.repeatCount = Animation.INFINITE
                    this.repeatMode = Animation.REVERSE
                }
        binding.ivScanLine.animation = translateAnimation

        // Animates an int property of the progress bar from 0 to 100. The property name is
        // resolved at runtime.
        objectAnimator =
            ObjectAnimator.ofInt(
                binding.progressBar,
                StringDecoder.decode(""),
                0,
                100
            )
                .apply {
                    this.duration = this@ApkCleanupActivity.duration

                    // 设置插值器，增加减速效果
                    interpolator = DecelerateInterpolator()

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator?) {
                            super.onAnimationStart(animation)
                            // 每秒更新一次进度百分比
                            completedCountDownTimer =
                                object : CountDownTimer(this@ApkCleanupActivity.duration, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        ++completedValue
                                        MainHandler.post {
                                            // Posted to the main thread before it touches the
                                            // view. After 7 ticks the label ends in 35%.
                                            binding.tvProgress.text = StringDecoder.decode("") + completedValue * 5 + "%"
                                        }
                                    }

                                    override fun onFinish() {}
                                }.start()
                        }

                        // Android also calls this after cancel(), for example from onDestroy, so
                        // the guard below is what stops navigation from a closed screen.
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            MainHandler.post {
                                // Skips navigation if the user pressed back (isFinishing) or the
                                // activity was torn down before the posted block ran.
                                if (!isFinishing && !isDestroyed) {
                                    // 创建Intent跳转到GeneralResultsPageActivity
                                    val intent = Intent(
                                        this@ApkCleanupActivity,
                                        GeneralResultsPageActivity::class.java
                                    )
                                    // 通过Intent携带额外的数据，标识具体的清理任务
                                    intent.putExtra(
                                        StringDecoder.decode(""),
                                        binding.tvTitle.text.trim().toString()
                                    )
                                    // nextInt(10) yields 0..9, so the reported figure is 1..10,
                                    // placed between two decoded strings.
                                    intent.putExtra(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + (Random().nextInt(10) + 1) + StringDecoder.decode("")
                                    )
                                    intent.putExtra(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                    )
                                    startActivity(intent)
                                    // Closing this page means going back from the results page
                                    // does not return to the scan.
                                    finish()
                                }
                            }
                        }
                    })
                }
        StartupHelper.start()
        objectAnimator?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here fires onAnimationEnd, whose posted block then sees isDestroyed and does
        // nothing.
        objectAnimator?.cancel()
        objectAnimator = null

        completedCountDownTimer?.cancel()
        completedCountDownTimer = null
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityApkCleanupBinding {
        return ActivityApkCleanupBinding.inflate(inflater)
    }

    override fun bindListeners() {
        // Finishing from here also makes the end-of-animation guard skip the results page.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }
}
