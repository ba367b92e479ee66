/*
 * Plays a Lottie animation when the screen opens, then hides it and shows the completion icon,
 * title and message. initData starts the animation through the AbstractActivity hook. A listener
 * on the animation's end reveals the result views only while the activity is still alive. The back
 * icon simply finishes the screen.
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
import com.velratix.fakefunction.databinding.ActivityWifiSecurityBinding
import unnamed.StringDecoder
import unnamed.WindowStyler

@Route(path = "/fakefunction/WifiSecurityActivity")
class WifiSecurityActivity : AbstractActivity<ActivityWifiSecurityBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSecurityBinding {
        return ActivityWifiSecurityBinding.inflate(inflater).apply {  }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 请求无 Actionbar 的 DecorView
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // 注入参数
        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this, false)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        startAnimation()
    }
    /**
     * Each call adds one more listener, so calling this twice would run the end handler twice for
     * one playback.
     */
    fun startAnimation(){
        binding.apply {
            lottieAnimation.visibility = View.VISIBLE
            lottieAnimation.setAnimation(StringDecoder.decode(""))
            lottieAnimation.playAnimation()
            lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The animation can end after the back icon has closed the screen. The guard
                    // keeps views of a finishing or destroyed activity from being changed.
                    if (!isFinishing && !isDestroyed) {
                        lottieAnimation.visibility = View.GONE
                        // 显示完成结果
                        ivComplete.visibility = View.VISIBLE
                        tvCompleteTitle.visibility = View.VISIBLE
                        tvCompleteToast.visibility = View.VISIBLE
                    }
                }

                // Cancel and repeat do nothing here, so only the end callback can reveal the
                // result views.
                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
    }
}
