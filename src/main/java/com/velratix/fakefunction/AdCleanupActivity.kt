/*
 * Runs a timed cleanup-style screen. A scan line sweeps down and back, three loading icons spin,
 * and a progress bar climbs from 0 to 100 over twenty seconds. When the bar finishes, a results
 * page opens and this screen closes. The bar's animator starts a ProgressTimer when it begins, and
 * that timer advances the shared progress counter to update the percentage text and stop each icon
 * in turn. initData starts everything, and onDestroy cancels the animator, the timer and both view
 * animations so none of them touch the views afterward.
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
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityAdCleanupBinding

import java.util.Random

import unnamed.MainHandler
import unnamed.StartupHelper
import unnamed.StringDecoder
import unnamed.WindowStyler

@Route(path = "/fakefunction/AdCleanupActivity")
class AdCleanupActivity : AbstractActivity<ActivityAdCleanupBinding>() {
    private var progressAnimator: ObjectAnimator? = null
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Shared by the bar animator and the ProgressTimer, so the percentage text and the bar run
     * over the same 20 s.
     */
    private val durationMillis: Long = 20000
    private var countDownTimer: CountDownTimer? = null
    /**
     * Tick counter written by ProgressTimer, where each tick is worth 5% in the text; it is reset
     * to 0 whenever startAnimations runs.
     */
    internal var progress: Int = 0
    private var translateAnimation: TranslateAnimation? = null

    // Gives ProgressTimer access to the protected binding.
    internal val viewBinding: ActivityAdCleanupBinding
        get() = binding

    @SuppressLint("")
    private fun startAnimations() {
        progress = 0
        // Moves the scan view 400 px down and back every 800 ms, reversing without end; fillAfter
        // keeps it where it stops.
        translateAnimation =
            TranslateAnimation(0f, 0f, 0f, 400f).apply {
                duration = 800
                fillAfter = true
                repeatCount = -1
                repeatMode = Animation.REVERSE
            }
        binding.scanView.animation = translateAnimation
        // Animates the named int property of the bar from 0 to 100; the decelerating interpolator
        // makes the bar rise fast at first, unlike the text, which steps steadily once a second.
        progressAnimator =
            ObjectAnimator.ofInt(
                binding.progressBar,
                StringDecoder.decode(""),
                0,
                100,
            ).apply {
                duration = durationMillis
                interpolator = DecelerateInterpolator()
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            MainHandler.runOnUi {
                                // cancel() in onDestroy also ends the animator and reaches this
                                // callback, so this check keeps a closed screen from opening the
                                // results page.
                                if (!isFinishing && !isDestroyed) {
                                    val intent = Intent(this@AdCleanupActivity,
                                        GeneralResultsPageActivity::class.java)
                                    intent.putExtra(StringDecoder.decode(""),
                                        binding.tvTitle.text.trim().toString())
                                    // The second extra embeds a random count: nextInt(10) + 1
                                    // gives a value from 1 to 10.
                                    intent.putExtra(StringDecoder.decode(""),
                                        StringDecoder.decode("") + (Random().nextInt(10) + 1) + StringDecoder.decode(
                                            ""))
                                    intent.putExtra(StringDecoder.decode(""),
                                        StringDecoder.decode(""))
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // The timer is created here, not before start(), so its first tick
                            // lines up with the start of the bar and it is only created once the
                            // animator actually runs.
                            countDownTimer = ProgressTimer(this@AdCleanupActivity, durationMillis).apply { start() }
                        }
                    },
                )
            }
        StartupHelper.prepare()
        progressAnimator?.start()
        // Turns once about the view's centre every 900 ms at constant speed, repeated without end;
        // the single instance drives all three icons, which ProgressTimer stops one by one.
        rotateAnimation =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                repeatCount = 2
                interpolator = LinearInterpolator()
                duration = 900
                repeatCount = -1
            }
        binding.ivLoading1.startAnimation(rotateAnimation)
        binding.ivLoading2.startAnimation(rotateAnimation)
        binding.ivLoading3.startAnimation(rotateAnimation)
    }

    override fun initData() {
        startAnimations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature can only be requested before content is set, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each running piece is cancelled and dropped so that no callback keeps working against a
        // destroyed screen or keeps a reference to the activity.
        progressAnimator?.let {
            it.cancel()
            progressAnimator = null
        }
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        translateAnimation?.let {
            it.cancel()
            translateAnimation = null
        }
        rotateAnimation?.let {
            it.cancel()
            rotateAnimation = null
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAdCleanupBinding {
        return ActivityAdCleanupBinding.inflate(inflater)
    }

    override fun initListener() {
        // The back button is looked up by id here, while the other screens reach it through the
        // binding.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
    }
}
