/*
 * Plays an animation on entry and, when it ends, replaces it with a result icon, title and
 * description. It follows the same layout as the anti-fraud screen. onCreate drops the title bar
 * and styles the window, initData starts playback, and the back button finishes the activity.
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
import com.velratix.fakefunction.databinding.ActivityAntiRubNetworkBinding

import unnamed.StringDecoder
import unnamed.WindowStyler

@Route(path = "/fakefunction/AntiRubNetworkActivity")
class AntiRubNetworkActivity : AbstractActivity<ActivityAntiRubNetworkBinding>() {
    override fun initData() {
        playLoadingAnimation()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAntiRubNetworkBinding {
        return ActivityAntiRubNetworkBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run ahead of super.onCreate, because window features are fixed once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun playLoadingAnimation() {
        binding.animationView.visibility = View.VISIBLE
        // The asset name is decoded at runtime and loaded into the view before playAnimation is
        // called.
        binding.animationView.setAnimation(StringDecoder.decode(""))
        binding.animationView.playAnimation()
        // Listener registered right after playback starts; its end handler hides the animation and
        // shows the results, but only while the activity is neither finishing nor destroyed.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (!isFinishing && !isDestroyed) {
                    binding.animationView.visibility = View.GONE
                    binding.ivResult.visibility = View.VISIBLE
                    binding.tvResultTitle.visibility = View.VISIBLE
                    binding.tvResultDesc.visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }
}
