/*
 * Plays a Lottie animation once when the screen opens and, when it ends, hides it and reveals a
 * completion icon, title and message. initData starts showIntroAnimation, whose end listener
 * performs that swap; the shown code does no other work. onCreate sets up a title-less, styled
 * window, and the back icon closes the screen.
 */
package com.velratix.fakefunction

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityOverchargeProtectionBinding
import unnamed.StringDecoder
import unnamed.WindowStyler

/**
 * 过充保护
 */
@Route(path = "/fakefunction/OverchargeProtectionActivity")
class OverchargeProtectionActivity :
    AbstractActivity<ActivityOverchargeProtectionBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityOverchargeProtectionBinding {
        return ActivityOverchargeProtectionBinding.inflate(inflater)
    }

    override fun initData() {

       showIntroAnimation()
    }
    /**
     * Only onAnimationEnd reacts; on cancel or repeat nothing changes, so the completion views
     * stay hidden until a real end event.
     */
    fun showIntroAnimation() {

        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.playAnimation()
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {

                // The end event can arrive after the user left, so views change only while the
                // activity is neither finishing nor destroyed.
                if (!this@OverchargeProtectionActivity.isFinishing && !this@OverchargeProtectionActivity.isDestroyed) {
                    binding.lottieView.visibility = View.GONE
                    binding.completeIcon.visibility = View.VISIBLE
                    binding.completeTitle.visibility = View.VISIBLE
                    binding.completeToast.visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

    }

    /**
     * Window features must be requested before content is added, hence before super.onCreate;
     * ARouter injection and WindowStyler with false follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this, false)

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Back simply finishes the activity, whether or not the animation has ended.
     */
    override fun initListener() {
        binding.backIcon.setOnClickListener {
            finish()
        }
    }
}
