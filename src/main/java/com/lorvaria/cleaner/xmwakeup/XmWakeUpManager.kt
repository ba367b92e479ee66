package com.lorvaria.cleaner.xmwakeup

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.RomUtils
import unnamed.AppConfigHolder

/**
 * On Xiaomi phones, which stop apps left in the background, an alarm brings the app's launch page back
 * some time after the app goes to the background; the launch page tells such a start by its extra.
 */
object XmWakeUpManager {

    const val EXTRA_WAKE_UP = "xm_wake_up"
    private const val WAKE_UP_DELAY = 30 * 60 * 1000L

    private var application: Application? = null

    @Volatile
    var wokenUp = false
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    fun scheduleWakeUp() {
        val app = application ?: return
        if (!RomUtils.isXiaomi()) return
        val intent = Intent(app, AppConfigHolder.getInstance().getConfig().getLaunchActivityClass())
            .putExtra(EXTRA_WAKE_UP, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val operation = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarm = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarm.set(AlarmManager.RTC, System.currentTimeMillis() + WAKE_UP_DELAY, operation)
    }

    fun handleIntent(intent: Intent?) {
        if (intent?.getBooleanExtra(EXTRA_WAKE_UP, false) == true) {
            wokenUp = true
        }
    }
}
