/*
 * Keeps the app's saved settings, counters and timestamps as properties of one singleton, each
 * tied to a fixed key that is read and written through PrefTable, which passes every call on to
 * PrefsKeyHelper. Getters return a default when nothing is stored, so most counters start at 0,
 * most flags at false and a few flags at true. checkDailyReset drives the periodic housekeeping:
 * it records the first start once, then, when the last reset time and now fall in different
 * windows, saves the reset time and calls resetDailyState. Many members use @JvmStatic and
 * @JvmName so Java callers reach them as static methods under chosen names.
 */
package unnamed

import kotlin.jvm.JvmStatic
import kotlin.random.Random

object AppSettings {
    @JvmStatic
    fun checkDailyReset() {
        // One timestamp is taken and used for both the first-start record and the window check, so
        // the two steps always see the same instant.
        val now = System.currentTimeMillis()
        // A stored 0 means no first start has been recorded, because the getter returns 0 when the
        // key is absent, so this branch writes the value only once.
        if (firstStartTime == 0L) {
            firstStartTime = now
        }
        // The window test is left to TimeWindowChecker. lastResetTime is written before the reset
        // runs, so the next check compares against this reset and the counters are not cleared
        // again within the same window.
        if (!TimeWindowChecker.isSameTimeWindow(lastResetTime, now)) {
            lastResetTime = now
            resetDailyState()
        }
    }

    /**
     * Clears only the per-period counters and flags listed below. Totals such as
     * settingWidgetNumber, showInsertPageNumber, appOpenNumber and setWallpaperNum2 are kept, and
     * so is dayFirstStartApp. A new per-period value must be added here, or it will keep building
     * up across windows.
     */
    fun resetDailyState() {
        // 重置每日限制、显示次数等
        this.showHomeGuideMask = false
        // This goes through the property setter, so it writes KEY_WIDGET_DAILY_LIMIT just as the
        // lines that use this do.
        widgetDailyLimit = false
        this.resultPageShowTimes = 0
        this.arriveResultPage = 0
        this.junkCleanPage = 0
        this.quickenPage = 0
        this.exitAppShowWidget = 0
        this.weChatWidgetClearShow = 0
        this.residentNotificationShowNum = 0
        this.residentNotificationTwoShowNum = 0
        this.levitatedSphereShowNum = 0
        this.setWallpaper = false
        this.deskTopWidgetShowNum = 0
        // setWallpaperNum is reset each window, but setWallpaperNum2 is not, so the two counts
        // drift apart after the first reset.
        this.setWallpaperNum = 0
        this.trackLocalNotificationNum = 0
        this.dayAddWidgetClearBoostBattery4x1 = false
        this.dayAddWidgetWechatClear4x1 = false
        this.dayAddWidgetWechatClear1x1 = false
        this.userToolClipboard = false
    }
    /**
     * Written only by checkDailyReset when the stored value is 0. Setting it back to 0 makes the
     * next check overwrite it with the current time.
     */
    var firstStartTime: Long
        get() = prefTable.getLong("kfoat_dkqweqfkdkdf", 0)
        set(firstStartTime) {
            prefTable.putLong("kfoat_dkqweqfkdkdf", firstStartTime)
        }
    /**
     * Reads 0 until the first reset is recorded, and that 0 is what checkDailyReset passes to the
     * window check on a first run.
     */
    var lastResetTime: Long
        get() = prefTable.getLong("kfoatid_dkcvdffalsldf", 0)
        set(lastResetTime) {
            prefTable.putLong("kfoatid_dkcvdffalsldf", lastResetTime)
        }
    @JvmStatic
    var showInsertPageTime: Long
        get() = prefTable.getLong("SHOW_INSERT_PAGE_TIME", 0)
        set(value) {
            prefTable.putLong("SHOW_INSERT_PAGE_TIME", value)
        }

    @JvmStatic
    var showInsertPageLoop24StarTime: Long
        get() = prefTable.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0)
        set(value) {
            prefTable.putLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", value)
        }
    @JvmStatic
    var showInsertPageNumber: Int
        get() = prefTable.getInt("SHOW_INSERT_PAGE_NUMBER", 0)
        set(value) {
            prefTable.putInt("SHOW_INSERT_PAGE_NUMBER", value)
        }
    @JvmStatic
    var widgetUpdateNumber: Int
        get() = prefTable.getInt("WIDGET_UPDATE_NUMBER", 0)
        set(widgetUpdateNumber) {
            prefTable.putInt("WIDGET_UPDATE_NUMBER", widgetUpdateNumber)
        }
    @JvmStatic
    var settingWidgetNumber: Int
        get() = prefTable.getInt("SETTING_WIDGET_NUMBER", 0)
        set(settingWidgetNumber) {
            prefTable.putInt("SETTING_WIDGET_NUMBER", settingWidgetNumber)
        }
    @JvmStatic
    var settingWidgetSuccess: Boolean
        get() = prefTable.getBoolean("SETTING_WIDGET_SUCCESS", false)
        set(settingWidgetSuccess) {
            prefTable.putBoolean("SETTING_WIDGET_SUCCESS", settingWidgetSuccess)
        }
    /**
     * Cleared to false by resetDailyState, so a limit set here lasts only until the next window
     * change.
     */
    @JvmStatic
    var widgetDailyLimit: Boolean
        get() = prefTable.getBoolean("KEY_WIDGET_DAILY_LIMIT", false)
        set(isOpen) {
            prefTable.putBoolean("KEY_WIDGET_DAILY_LIMIT", isOpen)
        }
    /**
     * The getter is exposed to Java as isConfigFstProgress. It defaults to true, so it reads as
     * set until something stores false.
     */
    @JvmStatic
    @get:JvmName("isConfigFstProgress")
    var configFstProgress: Boolean
        get() = prefTable.getBoolean("KEY_CONFIG_FST_PROGRESS", true)
        set(configFstProgress) {
            prefTable.putBoolean("KEY_CONFIG_FST_PROGRESS", configFstProgress)
        }

    @JvmStatic
    var continueConfigFstProgress: Boolean
        get() = prefTable.getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)
        set(configFstProgress) {
            prefTable.putBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", configFstProgress)
        }

    /**
     * Like the other configFst flags, this defaults to true, so a missing key counts as set.
     */
    @JvmStatic
    var configFstPhoneBoostProgress: Boolean
        get() = prefTable.getBoolean(
            "KEY_CONFIG_FST_PHONE_BOOST_PROGRESS",
            true
        )
        set(configFstPhoneBoostProgress) {
            prefTable.putBoolean("KEY_CONFIG_FST_PHONE_BOOST_PROGRESS", configFstPhoneBoostProgress)
        }

    // Accepts a flag but stores nothing.
    @JvmStatic
    fun discardFlag(flag: Boolean) {
    }

    /**
     * The Java accessors are renamed to isWallpaperEnabled and setWallpaperEnabled. This flag is
     * cleared on each daily reset.
     */
    @JvmStatic
    @get:JvmName("isWallpaperEnabled") @set:JvmName("setWallpaperEnabled")
    var setWallpaper: Boolean
        get() = prefTable.getBoolean("KEY_SET_WALLPAPER", false)
        set(setWallpaper) {
            prefTable.putBoolean("KEY_SET_WALLPAPER", setWallpaper)
        }
    @JvmStatic
    var wallpaperDeath: Boolean
        get() = prefTable.getBoolean("KEY_WALLPAPER_DEATH", false)
        set(wallpaperDeath) {
            prefTable.putBoolean("KEY_WALLPAPER_DEATH", wallpaperDeath)
        }
    @JvmStatic
    var isGoHome: Boolean
        get() = prefTable.getBoolean("is_go_home", false)
        set(goHome) {
            prefTable.putBoolean("is_go_home", goHome)
        }

    /**
     * Read-only here: nothing in this object writes KEY_NATIVE_FROM_PAGE, and the getter returns
     * the given default when the key is missing.
     */
    @JvmStatic
    val nativeFromPage: String?
        get() = prefTable.getString("KEY_NATIVE_FROM_PAGE", "")
    @JvmStatic
    var resultPageShowTimes: Int
        get() = prefTable.getInt("KEY_RESULT_PAGE_SHOW_TIMES", 0)
        set(resultPageShowTimes) {
            prefTable.putInt("KEY_RESULT_PAGE_SHOW_TIMES", resultPageShowTimes)
        }
    @JvmStatic
    var arriveResultPage: Int
        get() = prefTable.getInt("KEY_ARRIVE_RESULT_PAGE", 0)
        set(arriveResultPage) {
            prefTable.putInt("KEY_ARRIVE_RESULT_PAGE", arriveResultPage)
        }
    /**
     * Defaults to true and is not touched by resetDailyState, so whatever clears or restores it
     * each day must be done by its callers.
     */
    @JvmStatic
    var dayFirstStartApp: Boolean
        get() = prefTable.getBoolean("KEY_DAY_FIRST_START_APP", true)
        set(dayFirstStartApp) {
            prefTable.putBoolean("KEY_DAY_FIRST_START_APP", dayFirstStartApp)
        }
    @JvmStatic
    var junkCleanPage: Int
        get() = prefTable.getInt("KEY_JUNK_CLEAN_PAGE", 0)
        set(junkCleanPage) {
            prefTable.putInt("KEY_JUNK_CLEAN_PAGE", junkCleanPage)
        }
    @JvmStatic
    var quickenPage: Int
        get() = prefTable.getInt("KEY_QUICKEN_PAGE", 0)
        set(quickenPage) {
            prefTable.putInt("KEY_QUICKEN_PAGE", quickenPage)
        }
    @JvmStatic
    var configFstJunkCleanProgress: Boolean
        get() = prefTable.getBoolean("KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS", true)
        set(configFstJunkCleanProgress) {
            prefTable.putBoolean("KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS", configFstJunkCleanProgress)
        }
    /**
     * Callers must use this exact key string, suffix included, to reach the same stored value. The
     * flag is cleared on each daily reset.
     */
    @JvmStatic
    var showHomeGuideMask: Boolean
        get() = prefTable.getBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", false)
        set(showHomeGuideMask) {
            prefTable.putBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", showHomeGuideMask)
        }

    @JvmStatic
    var lockscreenNewsOpenOrNot: Boolean
        get() = prefTable.getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
        set(lockscreenNewsOpenOrNot) {
            prefTable.putBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", lockscreenNewsOpenOrNot)
        }

    /**
     * Stored as a Long even though the other show counters are Int, so readers must use getLong
     * for this key.
     */
    @JvmStatic
    var setWallpaperNum: Long
        get() = prefTable.getLong("KEY_SET_WALLPAPER_NUM", 0)
        set(setWallpaperNum) {
            prefTable.putLong("KEY_SET_WALLPAPER_NUM", setWallpaperNum)
        }
    @JvmStatic
    var setWallpaperNum2: Long
        get() = prefTable.getLong("KEY_SET_WALLPAPER_NUM_2", 0)
        set(setWallpaperNum2) {
            prefTable.putLong("KEY_SET_WALLPAPER_NUM_2", setWallpaperNum2)
        }
    @JvmStatic
    var trackLocalNotificationNum: Int
        get() = prefTable.getInt("KEY_TRACK_LOCAL_NOTIFICATION_NUM", 0)
        set(trackLocalNotificationNum) {
            prefTable.putInt(
                "KEY_TRACK_LOCAL_NOTIFICATION_NUM", trackLocalNotificationNum
            )
        }
    @JvmStatic
    var deskTopWidgetShowNum: Int
        get() = prefTable.getInt("KEY_DESK_TOP_WIDGET_SHOW_NUM", 0)
        set(deskTopWidgetShowNum) {
            prefTable.putInt("KEY_DESK_TOP_WIDGET_SHOW_NUM", deskTopWidgetShowNum)
        }
    @JvmStatic
    var weChatWidgetClearShow: Int
        get() = prefTable.getInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", 0)
        set(weChatWidgetClearShow) {
            prefTable.putInt("KEY_WE_CHAT_WIDGET_CLEAR_SHOW", weChatWidgetClearShow)
        }
    @JvmStatic
    var residentNotificationShowNum: Int
        get() = prefTable.getInt("KEY_RESIDENT_NOTIFICATION_SHOW_NUM", 0)
        set(residentNotificationShowNum) {
            prefTable.putInt(
                "KEY_RESIDENT_NOTIFICATION_SHOW_NUM", residentNotificationShowNum
            )
        }
    @JvmStatic
    var residentNotificationTwoShowNum: Int
        get() = prefTable.getInt("KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", 0)
        set(residentNotificationTwoShowNum) {
            prefTable.putInt(
                "KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM", residentNotificationTwoShowNum
            )
        }
    @JvmStatic
    var exitAppShowWidget: Int
        get() = prefTable.getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
        set(exitAppShowWidget) {
            prefTable.putInt("KEY_EXIT_APP_SHOW_WIDGET", exitAppShowWidget)
        }
    @JvmStatic
    var levitatedSphereShowNum: Int
        get() = prefTable.getInt("KEY_LEVITATED_SPHERE_SHOW_NUM", 0)
        set(levitatedSphereShowNum) {
            prefTable.putInt("KEY_LEVITATED_SPHERE_SHOW_NUM", levitatedSphereShowNum)
        }
    @JvmStatic
    @get:JvmName("isDayAddWidgetClearBoostBattery4x1")
    var dayAddWidgetClearBoostBattery4x1: Boolean
        get() = prefTable.getBoolean("KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1", false)
        set(dayAddWidgetClearBoostBattery4x1) {
            prefTable.putBoolean(
                "KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1", dayAddWidgetClearBoostBattery4x1
            )
        }

    @JvmStatic
    @get:JvmName("isDayAddWidgetWechatClear1x1")
    var dayAddWidgetWechatClear1x1: Boolean
        get() = prefTable.getBoolean("KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1", false)
        set(dayAddWidgetWechatClear1x1) {
            prefTable.putBoolean(
                "KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1", dayAddWidgetWechatClear1x1
            )
        }
    @JvmStatic
    @get:JvmName("isDayAddWidgetWechatClear4x1")
    var dayAddWidgetWechatClear4x1: Boolean
        get() = prefTable.getBoolean("KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1", false)
        set(dayAddWidgetWechatClear4x1) {
            prefTable.putBoolean(
                "KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1", dayAddWidgetWechatClear4x1
            )
        }

    var exportImgTime: Long
        get() = prefTable.getLong("KEY_EXPORT_IMG_TIME", 0)
        set(exportImgTime) {
            prefTable.putLong("KEY_EXPORT_IMG_TIME", exportImgTime)
        }
    var openVipTime: Long
        get() = prefTable.getLong("KEY_OPEN_VIP_TIME", 0)
        set(openVipTime) {
            prefTable.putLong("KEY_OPEN_VIP_TIME", openVipTime)
        }

    /**
     * Both accessors are renamed to openAppTime, which leaves the JVM names getOpenAppTime and
     * setOpenAppTime free for the explicit functions further down.
     */
    @JvmStatic
    @get:JvmName("openAppTime") @set:JvmName("openAppTime")
    var openAppTime: Long
        get() = prefTable.getLong("KEY_OPEN_APP_TIME", 0)
        set(openAppTime) {
            prefTable.putLong("KEY_OPEN_APP_TIME", openAppTime)
        }
    /**
     * This flag is cleared on each daily reset, unlike isClipboardDisabled, which is kept.
     */
    @JvmStatic
    @get:JvmName("isUserToolClipboard")
    var userToolClipboard: Boolean
        get() = prefTable.getBoolean("KEY_USER_TOOL_CLIPBOARD", false)
        set(userToolClipboard) {
            prefTable.putBoolean("KEY_USER_TOOL_CLIPBOARD", userToolClipboard)
        }
    var autoCleanTime: Long
        get() = prefTable.getLong("KEY_AUTO_CLEAN_TIME", 0)
        set(autoCleanTime) {
            prefTable.putLong("KEY_AUTO_CLEAN_TIME", autoCleanTime)
        }
    var autoBoostTime: Long
        get() = prefTable.getLong("KEY_AUTO_BOOST_TIME", 0)
        set(autoBoostTime) {
            prefTable.putLong("KEY_AUTO_BOOST_TIME", autoBoostTime)
        }
    var vipLastShowTime: Long
        get() = prefTable.getLong("KEY_VIP_LAST_SHOW_TIME", 0)
        set(vipLastShowTime) {
            prefTable.putLong("KEY_VIP_LAST_SHOW_TIME", vipLastShowTime)
        }
    @JvmStatic
    var appOpenNumber: Int
        get() = prefTable.getInt("APP_OPEN_NUMBER", 0)
        set(appOpenNumber) {
            if (appOpenNumber > Int.MAX_VALUE) {
                prefTable.putInt("APP_OPEN_NUMBER", Int.MAX_VALUE)
            } else {
                prefTable.putInt("APP_OPEN_NUMBER", appOpenNumber)
            }
        }
    @JvmStatic
    var consultingSwitchOn: Boolean
        get() = prefTable.getBoolean("KEY_CONSULTING_SWITCH", true)
        set(consultingSwitchOn) {
            prefTable.putBoolean("KEY_CONSULTING_SWITCH", consultingSwitchOn)
        }
    /**
     * Defaults to 0 when nothing is stored, unlike the next-refresh time below.
     */
    @JvmStatic
    var configNotifyFirstClickIntervalTime: Long
        get() = prefTable.getLong("KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", 0)
        set(configNotifyFirstClickIntervalTime) {
            prefTable.putLong(
                "KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME", configNotifyFirstClickIntervalTime
            )
        }
    /**
     * With nothing stored, every read returns the current time, so two reads give different values
     * until something is written.
     */
    @JvmStatic
    var configNotifyNextRefreshIntervalTime: Long
        get() = prefTable.getLong(
            "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME",
            System.currentTimeMillis()
        )
        set(configNotifyNextRefreshIntervalTime) {
            prefTable.putLong(
                "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME", configNotifyNextRefreshIntervalTime
            )
        }
    /**
     * The count is created lazily: the first read picks a random value from 20 to 500 inclusive,
     * saves it, and later reads return that saved value.
     */
    var imageRestorationPhoto: Int
        get() {
            var count = prefTable.getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
            // A stored 0 counts as unset. If 0 is written through the setter, the next read
            // replaces it with a new random value; for example, it may read 137 and then save 137.
            if (count == 0) {
                count = (20..500).random(Random.Default)
                prefTable.putInt("KEY_IMAGE_RESTORATION_PHOTO", count)
            }
            return count
        }
        set(imageRestorationPhoto) {
            prefTable.putInt("KEY_IMAGE_RESTORATION_PHOTO", imageRestorationPhoto)
        }

    /**
     * Each access builds a new PrefTable, but every wrapper calls the same PrefsKeyHelper
     * functions, so all properties share one store. The JVM name prefTable keeps this getter from
     * clashing with getPrefTable below.
     */
    @get:JvmName("prefTable")
    val prefTable: PrefTable
        get() = PrefTable.create("sp_table_config")

    /**
     * These give Java the usual getter and setter names for openAppTime; they can exist only
     * because the property accessors were renamed.
     */
    @JvmStatic
    fun getOpenAppTime(): Long = openAppTime

    @JvmStatic
    fun setOpenAppTime(value: Long) {
        openAppTime = value
    }

    fun getPrefTable(): PrefTable = prefTable

    /**
     * Returns the singleton itself, for callers that want an object reference instead of static
     * access.
     */
    val instance: AppSettings
        get() = this

    @JvmStatic
    fun debugNoop(flag: Boolean) = discardFlag(flag)

    /**
     * Like the two flags below, these are not cleared by resetDailyState.
     */
    @JvmStatic
    var showAliveCount: Int
        get() = prefTable.getInt("KEY_SHOW_ALIVE_COUNT", 0)
        set(value) {
            prefTable.putInt("KEY_SHOW_ALIVE_COUNT", value)
        }
    @JvmStatic
    var refreshAliveCount: Int
        get() = prefTable.getInt("KEY_REFRESH_ALIVE_COUNT", 0)
        set(value) {
            prefTable.putInt("KEY_REFRESH_ALIVE_COUNT", value)
        }
    @JvmStatic
    var splashShowing: Boolean
        get() = prefTable.getBoolean("KEY_SPLASH_SHOWING", false)
        set(value) {
            prefTable.putBoolean("KEY_SPLASH_SHOWING", value)
        }
    @JvmStatic
    var coldStart: Boolean
        get() = prefTable.getBoolean("KEY_COLD_START", false)
        set(value) {
            prefTable.putBoolean("KEY_COLD_START", value)
        }
    @JvmStatic
    var isClipboardDisabled: Boolean
        get() = prefTable.getBoolean("KEY_CLIPBOARD_DISABLED", false)
        set(value) {
            prefTable.putBoolean("KEY_CLIPBOARD_DISABLED", value)
        }

    /**
     * A thin adapter whose methods each forward the key and default to the matching PrefsKeyHelper
     * call. The second argument of each getter is the value returned when the key has no stored
     * value.
     */
    class PrefTable(name: String) {
        fun putInt(key: String?, value: Int) {
            PrefsKeyHelper.putInt(key, value)
        }

        fun getInt(key: String?, value: Int): Int {
            return PrefsKeyHelper.getInt(key, value)
        }

        fun putLong(key: String?, value: Long) {
            PrefsKeyHelper.putLong(key, value)
        }

        fun getLong(key: String?, value: Long): Long {
            return PrefsKeyHelper.getLong(key, value)
        }

        /**
         * Returns a nullable String, and the type declared here does not promise a non-null result
         * even when the default is non-null.
         */
        fun getString(key: String?, value: String?): String? {
            return PrefsKeyHelper.getString(key, value)
        }

        fun putBoolean(key: String?, value: Boolean) {
            PrefsKeyHelper.putBoolean(key, value)
        }

        fun getBoolean(key: String?, value: Boolean): Boolean {
            return PrefsKeyHelper.getBoolean(key, value)
        }

        companion object {
            /**
             * Factory used by the prefTable getter; it just builds a new wrapper with the name it
             * is given.
             */
            fun create(name: String): PrefTable {
                return PrefTable(name)
            }
        }
    }
}
