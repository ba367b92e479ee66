/*
 * Runs a timed cleaning screen. When the fragment becomes visible, three views spin endlessly, and
 * 2.5 s later two views slide away one after the other. When the right slide ends,
 * ResultAnimatorListener turns a random amount into a number and a unit, shows the result view and
 * passes both to the Lottie view. The Lottie view's enter callback stores the size in the
 * companion Statics and calls launchRoute, which navigates with that size text and finishes the
 * host activity. sizeNumber and sizeUnit live in the companion, so every instance shares them and
 * they keep their last values between screens.
 */
package com.lorvaria.cleaner.wxclean

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.lorvaria.cleaner.databinding.FragmentWxCleanMiniNewBinding
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AdUnifiedManager
import unnamed.ActivityChecks
import unnamed.AppTracker
import unnamed.CleanResultStore
import unnamed.EventTracker
import unnamed.FeatureFlags2
import unnamed.FlagStore
import unnamed.MainHandler
import unnamed.StringDecoder

/**
 * 清理中页面
 */
class WxCleanMiniFragment : AbstractFragment<FragmentWxCleanMiniNewBinding>() {

    /**
     * Each rotate animator runs from 0 to 360 and is built lazily, on first use in
     * startRotationAnimations or onDestroy.
     */
    private val primaryRotateAnimator by lazy {
        ObjectAnimator.ofFloat(binding.rotateView1, StringDecoder.decode(""), 0f, 360f) }
    private val secondaryRotateAnimator by lazy {
        ObjectAnimator.ofFloat(binding.rotateView2, StringDecoder.decode(""), 0f, 360f) }
    private val tertiaryRotateAnimator by lazy {
        ObjectAnimator.ofFloat(binding.rotateView3, StringDecoder.decode(""), 0f, 360f) }
    /**
     * Built on first use in startCleanAnimation, so the start and end values are read from the
     * view at that moment: from its current translationX to minus its width, e.g. a width of 300
     * ends at -300.
     */
    private val leftSlideAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.leftSlideView,
            StringDecoder.decode(""),
            binding.leftSlideView.translationX,
            -binding.leftSlideView.width.toFloat()
        )
    }
    private val rightSlideAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.rightSlideView,
            StringDecoder.decode(""),
            binding.rightSlideView.translationX,
            -binding.rightSlideView.width.toFloat()
        )
    }
    /**
     * Base step for slide timing, from which startCleanAnimation derives its 200 ms and 400 ms
     * delays and its 400 ms durations.
     */
    private val delayMs = 200L
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWxCleanMiniNewBinding {
        return FragmentWxCleanMiniNewBinding.inflate(inflater, container, false)
    }

    /**
     * Ad loading, page tracking and listener binding happen once the view exists, while the
     * animations wait for onFragmentVisible.
     */
    override fun onViewReady() {
        showAdIfAllowed()
        EventTracker.trackPageShow()
        EventTracker.trackPageReady()
        bindListeners()
    }

    @SuppressLint("")
    override fun onFragmentVisible() {
        // Rotations start at once, and the slide step is posted 2500 ms later through
        // startDelayedStep, which holds this fragment until it runs.
        startRotationAnimations()

        // 延迟触发扫描动画
        MainHandler.postDelayed({ startDelayedStep(this) }, 2500L)
    }

    /**
     * All three spin with a 1000 ms period and restart forever until onDestroy cancels them.
     */
    private fun startRotationAnimations() {
        primaryRotateAnimator.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
            interpolator = LinearInterpolator()
            start()
        }

        secondaryRotateAnimator.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
            interpolator = LinearInterpolator()
            start()
        }
        tertiaryRotateAnimator.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
            start()
            interpolator = LinearInterpolator()
        }
    }

    private fun startCleanAnimation() {
        EventTracker.trackScanStart()
        // Random amount between 2000 and 5000 times 1024*1024, e.g. 3000 gives 3,145,728,000,
        // which ResultAnimatorListener later converts to a number and a unit.
        val size = 1024*1024L*(2000..5000).random()

        leftSlideAnimator.apply {
            startDelay = delayMs
            duration = delayMs * 2
        }
        rightSlideAnimator.apply {
            duration = delayMs * 2
        }
        // These assignments override the delay set above. The left view therefore starts after 400
        // ms and the right after 200 ms, and both run for 400 ms, so the right slide ends first,
        // at about 600 ms.
        leftSlideAnimator.startDelay = delayMs * 2
        rightSlideAnimator.startDelay = delayMs
        leftSlideAnimator.start()
        rightSlideAnimator.start()
        // Only the right slide carries the result listener, so the result appears when that slide
        // finishes.
        rightSlideAnimator.addListener(ResultAnimatorListener(size, this))
    }


    /**
     * The close button and the Lottie callback go through companion helpers that take this
     * fragment explicitly.
     */
    private fun bindListeners() = with(binding) {
        closeView.setOnClickListener { onCloseClick(this@WxCleanMiniFragment, it) }
        lottieView.setEnterCallback(object: WxJunkCleanLottieView.EnterCallback {
            override fun onEnter(sizeNumber: String, sizeUnit: String) {
                // These values overwrite the shared sizeNumber and sizeUnit, which launchRoute
                // reads next.
                Statics.sizeNumber = sizeNumber
                Statics.sizeUnit = sizeUnit
                launchRouteFrom(this@WxCleanMiniFragment)
            }
        })
    }

    /**
     * Loads a feed ad into adContainer only when ActivityChecks.isSafe returns false and the
     * fragment is attached to an activity.
     */
    private fun showAdIfAllowed() {
        if (ActivityChecks.isSafe(context)) return

        activity?.let { hostActivity ->
            AdUnifiedManager.loadAd(hostActivity, binding.adContainer, StringDecoder.decode(""), AdUnifiedManager.getFeedAdId(), StringDecoder.decode(""))
        }
    }

    /**
     * Cancelling the right slide while it runs still calls ResultAnimatorListener.onAnimationEnd,
     * because Animator.cancel ends the animation. The Lottie view is released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        primaryRotateAnimator.cancel()
        secondaryRotateAnimator.cancel()
        tertiaryRotateAnimator.cancel()
        leftSlideAnimator.cancel()
        rightSlideAnimator.cancel()
        binding.lottieView.release()
    }

    /**
     * Does nothing unless the fragment is visible. Otherwise it navigates with the int 7 and the
     * shared size text, clears a flag and finishes the host activity.
     */
    private fun launchRoute() {
        if (isVisible) {
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 7)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), "")
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), sizeNumber + sizeUnit + StringDecoder.decode(""))
                .navigation()

            FlagStore.setFlag(StringDecoder.decode(""), false)
            activity?.finish()
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Companion state is process-wide, so a later instance sees the size stored by an earlier one
     * until it is overwritten.
     */
    companion object Statics {
        var sizeNumber = ""
        var sizeUnit = ""
        private fun launchRouteFrom(fragment: WxCleanMiniFragment) {
            fragment.launchRoute()
        }

        private fun startDelayedStep(fragment: WxCleanMiniFragment) {
            EventTracker.trackCleanStart()
            fragment.startCleanAnimation()
        }

        /**
         * 关闭按钮点击
         */
        @SensorsDataInstrumented
        private fun onCloseClick(fragment: WxCleanMiniFragment, view: View) {
            // The flag is disabled and the activity finished before the reports are sent, so
            // reporting runs while the activity is finishing.
            FeatureFlags2.enabled = false
            EventTracker.trackBack()
            fragment.activity?.finish()
            AppTracker.report(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Holds the fragment strongly for as long as the animator keeps this listener.
     */
    private class ResultAnimatorListener(
            private val cleanedSize: Long,
            private val fragment: WxCleanMiniFragment
    ): Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // getResult is called with the same amount each time, taking the number from first and
            // the unit from second. That pair is stored, shown by lottieView and tracked as one
            // joined string.
            Statics.sizeNumber = CleanResultStore.getResult(cleanedSize).first
            Statics.sizeUnit = CleanResultStore.getResult(cleanedSize).second
            fragment.binding.resultView.visibility = View.VISIBLE
            fragment.binding.lottieView.showResult(Statics.sizeNumber, Statics.sizeUnit)
            EventTracker.trackResult(CleanResultStore.getResult(cleanedSize).first + CleanResultStore.getResult(cleanedSize).second)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }
}
