/*
 * Overlays a short activity ID label on selected screens of the app, started through AndroidX App
 * Startup. In the main process only, it registers activity lifecycle callbacks. On resume, a
 * TextView with at most the last six characters of the ID is added to the activity's content view
 * and queued; on pause, the oldest queued label is removed from its parent. The companion fields
 * act as global settings read at each resume and pause, and shouldSkip decides for each activity
 * whether either step runs.
 */
package com.telravik.tool.bucket.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.startup.Initializer
import com.blankj.utilcode.util.ActivityUtils
import java.util.Deque
import java.util.LinkedList
import unnamed.ActivityIds
import unnamed.AdSdk
import unnamed.AppChecker

class WatermarkInitializer : Initializer<Unit> {

    companion object {
        var watermarkColor = Color.parseColor("#80999999")
        var enabled = true
        var mainActivityName = "MainActivity"
        var launchAdActivityName = "LaunchAdActivity"
        /**
         * Shared layout params for every label: wrap-content size, right-aligned, with a 200 px
         * margin below the top of the content view.
         */
        var watermarkParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        ).apply {
            gravity = Gravity.RIGHT
            topMargin = 200
        }
    }

    /**
     * Filled from ActivityUtils when create runs, then matched against activity names in
     * shouldSkip.
     */
    private var launcherActivity: String = ""
    /**
     * Holds labels in resume order; each pause removes from the head, so labels leave first in,
     * first out.
     */
    private val watermarkViews: Deque<TextView> = LinkedList<TextView>()

    override fun create(context: Context) {
        registerWatermark(context)
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun registerWatermark(context: Context) {
        launcherActivity = ActivityUtils.getLauncherActivity()
        if (AppChecker.isMainProcess(context)) {
            val app = context.applicationContext as Application
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

                override fun onActivityPaused(activity: Activity) {
                    if (!shouldSkip(activity.toString())) {
                        watermarkViews.poll()?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (!shouldSkip(activity.toString())) {
                        val decorViewGroup = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                        val watermarkView = TextView(activity)
                        var activityId: String = ActivityIds.getActivityId(activity)
                        if (activityId.isNotEmpty()) {
                            // Keeps the last six characters, so an ID of abcdefgh shows as cdefgh;
                            // an empty ID adds and queues nothing.
                            if (activityId.length > 6) {
                                activityId = activityId.substring(activityId.length - 6)
                            }
                            watermarkView.text = activityId
                            watermarkView.setTextColor(watermarkColor)
                            watermarkView.textSize = 11f
                            watermarkViews.offer(watermarkView)
                            decorViewGroup.addView(watermarkView, watermarkParams)
                        }
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }
            })
        }
    }

    /**
     * Returns false, meaning the label is added or removed, only when the feature is enabled,
     * AdSdk has solar params, and the name contains the original launch class name, the launcher
     * activity, mainActivityName or launchAdActivityName. Callers pass the activity's toString,
     * which by default starts with its class name.
     */
    private fun shouldSkip(name: String): Boolean {
        if (!enabled) {
            return true
        }

        if (AdSdk.getSolarParams() != null) {
            val launchActivityName: String = AdSdk.getSolarParams().originalLaunchCls.name
            if (name.contains(launchActivityName)
                || name.contains(launcherActivity)
                || name.contains(mainActivityName)
                || name.contains(launchAdActivityName)) {
                return false
            }
        }
        return true
    }


}
