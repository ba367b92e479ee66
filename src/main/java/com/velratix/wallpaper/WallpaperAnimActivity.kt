/*
 * Shows a layout for two seconds and then replaces the whole task with the activity class taken
 * from AppConfigHolder's config. SphereBanner is switched off in onCreate and back on in onStop,
 * so the banner stays off until this screen stops.
 */
package com.velratix.wallpaper

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.lorvaria.base.base.activity.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.SphereBanner
import unnamed.StringDecoder

class WallpaperAnimActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SphereBanner.setBannerEnabled(false)
        setContentView(R.layout.activity_wallpaper_anim)
        // A non-zero float is divided by the app screen height to give the vertical bias of
        // view_bg. For example, 600 on a 2400 px screen gives 0.25. Zero, which is also the value
        // when the extra is absent, leaves the layout unchanged.
        intent.getFloatExtra(StringDecoder.decode(""), 0f).takeIf { it != 0f }?.let { y ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.rootView))
            constraintSet.setVerticalBias(R.id.view_bg, y / ScreenUtils.getAppScreenHeight())
            constraintSet.applyTo(findViewById(R.id.rootView))
        }
        // The event is tracked only when the extra is exactly 0, and an absent extra reads as -1.
        if (intent.getIntExtra(StringDecoder.decode(""), -1) == 0) {
            EventTracker.track(StringDecoder.decode(""))

        }
        // lifecycleScope cancels this coroutine when the activity is destroyed, so leaving within
        // two seconds prevents the jump.
        lifecycleScope.launch {
            delay(2000)
            val jumpClass = AppConfigHolder.getInstance().getConfig().getJumpActivityClass()
            val intent = Intent(this@WallpaperAnimActivity, jumpClass).apply {
                // CLEAR_TASK together with NEW_TASK empties the task, so pressing back cannot
                // return here.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // When the string extra is absent, toString() on null passes the text "null"
                // rather than a null value.
                putExtra(StringDecoder.decode(""), (this@WallpaperAnimActivity.intent.getStringExtra(StringDecoder.decode("")) as String?).toString())
            }
            startActivity(intent)
            finish()
        }

    }

    override fun onStop() {
        super.onStop()
        SphereBanner.setBannerEnabled(true)
    }
}
