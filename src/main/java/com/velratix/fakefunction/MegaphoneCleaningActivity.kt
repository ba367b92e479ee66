/*
 * Plays a bundled audio clip alongside a Lottie animation and a progress bar, then swaps to a
 * completion view when the clip ends. initData creates the MediaPlayer, sizes the bar to the clip
 * length and wires the toggle button, which either pauses or calls startPlayback. startPlayback
 * starts the player, the animation and a once-a-second polling loop together. The player and
 * handler are shared by these callbacks and onDestroy, which releases the player and clears
 * pending posts so the loop stops.
 */
package com.velratix.fakefunction

import android.animation.Animator
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityFakeFunctionMegaphoneCleaningBinding
import unnamed.StringDecoder
import unnamed.WindowStyler

/**
 * 喇叭清理
 */
@Route(path = "/fakefunction/MegaphoneCleaningActivity")
class MegaphoneCleaningActivity :
    AbstractActivity<ActivityFakeFunctionMegaphoneCleaningBinding>() {
    /**
     * Null until initData runs and again after onDestroy releases it; every use goes through a
     * safe call, so with no player the toggle and polling do nothing.
     */
    private var player: MediaPlayer? = null
    /**
     * Created during construction on the UI thread, so posts run there; used only for the progress
     * loop, and onDestroy removes everything queued on it.
     */
    private val handler = Handler()

    override fun inflateBinding(inflater: LayoutInflater): ActivityFakeFunctionMegaphoneCleaningBinding {
        return ActivityFakeFunctionMegaphoneCleaningBinding.inflate(inflater)
    }

    override fun initData() {
        // MediaPlayer.create returns null if the resource cannot be prepared; the bar then keeps
        // its default max and later calls are skipped.
        player = MediaPlayer.create(this, R.raw.megaphone_cleaning)
        player?.let {
            // Max is the clip length in milliseconds, so currentPosition maps straight onto the
            // bar, e.g. a 30000 ms clip at 15000 ms shows half full.
            binding.progressBar.max = it.duration
        }
        player?.setOnCompletionListener { mediaPlayer ->
            if (!isFinishing && !isDestroyed) {
                binding.toggleButton.isEnabled = true

                binding.lottieView.cancelAnimation() // 停止动画
                // Forces the bar full because the last one-second poll may have read a position
                // short of the end.
                binding.progressBar.progress = mediaPlayer.duration
                binding.lottieView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.hintText.visibility = View.GONE
                binding.toggleButton.visibility = View.GONE
                binding.infoText.visibility = View.GONE
                binding.toggleButton.visibility = View.GONE

                binding.completeIcon.visibility = View.VISIBLE
                binding.completeTitle.visibility = View.VISIBLE
                binding.completeToast.visibility = View.VISIBLE
            }
        }

        // Pause keeps the player's position, so the next tap resumes from there through
        // startPlayback; the button image reflects the current state.
        binding.toggleButton.setOnClickListener {
            player?.let {
                if (it.isPlaying) {
                    binding.toggleButton.setImageResource(R.drawable.fake_function_megaphone_cleaning_3)
                    binding.lottieView.cancelAnimation() // 停止动画
                    it.pause()

                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    binding.toggleButton.setImageResource(R.drawable.fake_function_megaphone_cleaning_4)
                    startPlayback()
                }
            }
        }
    }
    /**
     * Calling start after pause resumes playback; the animation restarts and another polling chain
     * is scheduled.
     */
    fun startPlayback() {
        player?.start()
        startAnimation() // 启动动画
        scheduleProgressUpdate()
    }

    /**
     * Re-posts itself every 1000 ms while player is non-null; the chain ends only when onDestroy
     * nulls the player or clears the handler.
     */
    fun scheduleProgressUpdate() {
        handler.postDelayed({
            player?.let {
                binding.progressBar.progress = it.currentPosition
                scheduleProgressUpdate() // 继续更新进度
            }
        }, 1000) // 每秒更新一次进度
    }
    /**
     * Makes the Lottie view visible and plays the animation asset named by the decoded string; the
     * listener added here has empty callbacks.
     */
    fun startAnimation() {
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.playAnimation()
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

    }

    /**
     * The title-less feature is requested before super.onCreate because window features must be
     * set before content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this, false)

    }

    /**
     * Nulling the player after release makes any callback still queued skip its work, and removing
     * all handler posts ends the progress loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.release()
            player = null
        }
        handler.removeCallbacksAndMessages(null)
        binding.lottieView.cancelAnimation() // 停止动画
    }

    override fun initListener() {
        binding.closeButton.setOnClickListener {
            finish()
        }
    }
}
