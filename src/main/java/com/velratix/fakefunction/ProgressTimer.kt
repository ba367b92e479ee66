/*
 * Ticks once per second over the given duration to drive the percentage text and icon stops on
 * AdCleanupActivity. Each tick increments the activity's shared progress counter and posts the
 * text update through MainHandler. At counts 7, 14 and 19, it stops one spinning icon and swaps in
 * a new image.
 */
package com.velratix.fakefunction

import android.os.CountDownTimer

import unnamed.MainHandler
import unnamed.StringDecoder

class ProgressTimer(private val activity: AdCleanupActivity, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    companion object {
        /**
         * The text is the decoded prefix plus progress × 5 and a '%' sign, so count 7 shows 35,
         * count 14 shows 70 and count 19 shows 95.
         */
        fun updateProgressText(activity: AdCleanupActivity) {
            activity.viewBinding.tvProgress.text =
                StringDecoder.decode("") + activity.progress * 5 +
                        "%"
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.progress++
        MainHandler.runOnUi { updateProgressText(activity) }
        // With 20 s and one tick per second, these thresholds fall about 7, 14 and 19 s in; each
        // check uses ==, so every icon changes only once.
        if (activity.progress == 7) {
            activity.viewBinding.ivLoading1.clearAnimation()
            activity.viewBinding.ivLoading1.setImageResource(R.drawable.ic_ad_jiaozai_y)
        }
        if (activity.progress == 14) {
            activity.viewBinding.ivLoading2.clearAnimation()
            activity.viewBinding.ivLoading2.setImageResource(R.drawable.ic_ad_jiaozai_y)
        }
        if (activity.progress == 19) {
            activity.viewBinding.ivLoading3.clearAnimation()
            activity.viewBinding.ivLoading3.setImageResource(R.drawable.ic_ad_jiaozai_y)
        }
    }

    /**
     * Left empty because the bar's animator, not this timer, opens the results page.
     */
    override fun onFinish() {
    }
}
