/*
 * Draws a floating sphere or an evening banner over the wallpaper on a caller's Canvas, and
 * launches an activity matched to the time of day when it is tapped. drawOverlay is the per-frame
 * entry: it resets the daily counters, paints the wallpaper, then picks drawFrame type 0 or 1 or
 * drawFlowBanner by hour. launchByTimeOfDay repeats the same hour split to choose what
 * launchActivity starts. State lives in this singleton and in FlagStore: the last-launch time
 * hides the overlay for 30 minutes, and showNightReminder sets bannerShown and schedules a reset
 * and an optional repeat through MainHandler. The touch tests read bannerRect and closeRect, which
 * only drawFlowBanner fills.
 */
package unnamed

import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.view.MotionEvent
import android.view.WindowManager

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorvaria.base.CommonApp
import com.velratix.wallpaper.R
import com.velratix.wallpaper.WallpaperAnimActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Calendar

object SphereBanner {

    /**
     * All six sphere bitmaps are decoded once, when the object is first used, through the
     * application context, and loadSphereBitmap scales each one toward a 52dp width.
     */
    private val sphere1 = loadSphereBitmap(R.drawable.ic_levitated_sphere1, CommonApp.app().getContext())
    private val sphere2 = loadSphereBitmap(R.drawable.ic_levitated_sphere2, CommonApp.app().getContext())
    private val sphereBg1 = loadSphereBitmap(R.drawable.ic_levitated_sphere_bg1, CommonApp.app().getContext())
    private val sphereBg2 = loadSphereBitmap(R.drawable.ic_levitated_sphere_bg2, CommonApp.app().getContext())
    private val sphere3 = loadSphereBitmap(R.drawable.ic_levitated_sphere3, CommonApp.app().getContext())
    private val sphere4 = loadSphereBitmap(R.drawable.ic_levitated_sphere4, CommonApp.app().getContext())

    val SP_KEY_WALLPAPER_LAST_SHOW_TIME = StringDecoder.decode("")
    private val SP_KEY_BANNER_GLOBAL_SHOW_COUNT = StringDecoder.decode("")
    private val SP_KEY_FRAME_TODAY_COUNT = StringDecoder.decode("")
    private val SP_KEY_FLOW_TODAY_COUNT = StringDecoder.decode("")
    private val SP_KEY_SPHERE_TODAY_COUNT = StringDecoder.decode("")
    private val SP_KEY_BANNER_TODAY_COUNT = StringDecoder.decode("")
    /**
     * frameCounter, spriteIndex and flipPhase carry the type 0 animation from one drawFrame call
     * to the next; currentFrame holds the last chosen bitmap and percent the last progress value.
     */
    private var frameCounter = 0
    private var currentFrame: Bitmap? = null
    private var spriteIndex = 0
    private var percent = 0
    private var flipPhase = false

    /**
     * Gates every overlay in drawOverlay, though the wallpaper is still drawn; changed only
     * through setBannerEnabled.
     */
    private var bannerEnabled = true
    //夜间浮标上次展示的时间
    private val SP_KEY_BANNER_WALLPAPER_FEATURE_TIME = StringDecoder.decode("")
    private val SP_KEY_BANNER_SHOW_TIME_RESET_TIME = StringDecoder.decode("")

    /**
     * bannerRect and closeRect are all zeros until drawFlowBanner lays out the banner, and keep
     * that layout afterwards. bannerShown is true from showNightReminder until resetAndSchedule
     * clears it.
     */
    private var bannerRect = Rect()
    private val closeRect = Rect()
    private var bannerShown = false
    /**
     * Decides whether the delayed refreshIfEnabled call runs the evening reminder again.
     */
    private var refreshRequested = false

    private fun drawFlowBanner(
        context: Context?,
        canvas: Canvas,
        rect: Rect,
        backgroundPaint: Paint
    ) {
        // On a new day since the last evening reminder, the reminder count and the shown flag are
        // cleared so the banner can appear again.
        if (!TimeWindowChecker.isSameDay(FlagStore.getLong(SP_KEY_BANNER_WALLPAPER_FEATURE_TIME), System.currentTimeMillis())) {
            FlagStore.putLong(SP_KEY_BANNER_TODAY_COUNT, 0L)
            bannerShown = false
        }
        // The banner is drawn only before showNightReminder marks it shown and while fewer than
        // two reminders are counted today; otherwise the type 2 sphere is drawn below.
        if (!bannerShown && FlagStore.getLong(SP_KEY_BANNER_TODAY_COUNT) < 2) {

            // Show events are tracked while the global count is at most 10, so at most eleven fire
            // before drawOverlay zeroes the count on a new day.
            if (FlagStore.getLong(SP_KEY_BANNER_GLOBAL_SHOW_COUNT) <= 10) {
                EventTracker.trackShow(StringDecoder.decode(""))
                FlagStore.putLong(
                    SP_KEY_BANNER_GLOBAL_SHOW_COUNT,
                    FlagStore.getLong(SP_KEY_BANNER_GLOBAL_SHOW_COUNT) + 1
                )
            }

            // The banner spans the screen width less 16dp on each side and is 68dp tall, with its
            // top 328dp above the screen bottom. On a 1080x2400 screen at 3x density that gives
            // left 48, right 1032, top 1416 and bottom 1620.
            bannerRect.left = DimenUtil.dp2px(16f)
            bannerRect.right = ScreenUtils.getScreenWidth() - DimenUtil.dp2px(16f)
            bannerRect.top = ScreenUtils.getScreenHeight() - DimenUtil.dp2px(328f)
            bannerRect.bottom = bannerRect.top + DimenUtil.dp2px(68f)

            // The 16dp close button sits 50dp in from the right edge and 20dp above the banner; in
            // the same example it spans x 930 to 978 and y 1356 to 1404.
            closeRect.left = ScreenUtils.getScreenWidth() - DimenUtil.dp2px(50f)
            closeRect.top = bannerRect.top - DimenUtil.dp2px(20f)
            closeRect.right = closeRect.left + DimenUtil.dp2px(16f)
            closeRect.bottom = closeRect.top + DimenUtil.dp2px(16f)

            //首先绘制背景图
            val bitmapBanner = loadScaledBitmap(
                context,
                R.drawable.icon_wallpaper_flow_banner,
                DimenUtil.dp2px(328f),
                DimenUtil.dp2px(68f)
            )

            // The banner and close bitmaps are decoded and scaled again on every call that reaches
            // this branch.
            canvas.drawBitmap(
                bitmapBanner,
                bannerRect.left.toFloat(),
                bannerRect.top.toFloat(),
                backgroundPaint
            )

            val bitmapBannerClose = loadScaledBitmap(
                context,
                R.drawable.icon_wallpaper_flow_banner_close,
                DimenUtil.dp2px(16f),
                DimenUtil.dp2px(16f)
            )
            canvas.drawBitmap(
                bitmapBannerClose,
                closeRect.left.toFloat(),
                closeRect.top.toFloat(),
                backgroundPaint
            )
            // bannerShown stays false, so later frames keep drawing the banner until
            // showNightReminder sets it.
            bannerShown = false
            StringDecoder.decode("")
            StringDecoder.decode("") + bannerShown
            return
        }

        // The sphere is placed at the caller's rect, not at bannerRect, so the banner touch area
        // keeps its last layout.
        drawFrame(canvas, rect, backgroundPaint, 2)
        StringDecoder.decode("")
        StringDecoder.decode("") + bannerShown
    }

    /**
     * The same-day check and the hour ranges mirror drawOverlay, so a tap opens the entry that
     * matches what was drawn; the type extra 0, 1 or 2 tells the target which entry was used.
     */
    fun launchByTimeOfDay(rect: Rect) {
        //记录的时间与当前为同一天时，直接进入壁纸动画页
        if (TimeWindowChecker.isSameDay(
                PrefsKeyHelper.getTimestamp(StringDecoder.decode("")),
                System.currentTimeMillis()
            )
        ) {
            launchActivity(rect, WallpaperAnimActivity::class.java, 0, StringDecoder.decode(""))
            EventTracker.trackClick(StringDecoder.decode(""))
            return
        }

        // In the evening a tap does nothing until showNightReminder has set bannerShown; only then
        // is the 18 to 23 branch below reached.
        if (!bannerShown && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in (18 .. 23)) {
            return
        }
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        when (hour) {
            in 0..11 -> {
                launchActivity(rect, WallpaperAnimActivity::class.java, 0, StringDecoder.decode(""))
                EventTracker.trackClick(StringDecoder.decode(""))
            }
            in 12..17 -> {
                val launchClass = AppConfigHolder.getInstance().getConfig().getAfternoonActivityClass()
                launchActivity(rect, launchClass, 1, StringDecoder.decode(""))
                EventTracker.trackClick(StringDecoder.decode(""))
            }
            in 18..23 -> {
                val launchClass = AppConfigHolder.getInstance().getConfig().getNightActivityClass()
                launchActivity(rect, launchClass, 2, StringDecoder.decode(""))
                EventTracker.trackClick(StringDecoder.decode(""))
            }
        }
    }

    //type：0 轮播悬浮球，1 午间悬浮球，2 夜间悬浮球
    private fun drawFrame(
        canvas: Canvas,
        bannerRect: Rect,
        backgroundPaint: Paint,
        type: Int = 0
    ) {
        // The bannerRect parameter shadows the field, so the sprites are placed at the caller's
        // rect and never move the touch area.
        when (type) {
            0 -> {
                // spriteIndex cycles 1, 2, 0, so sphere1 shows on one call in three and sphere2 on
                // the other two.
                spriteIndex = if (spriteIndex < 2) spriteIndex + 1 else 0

                // The post-increment compares the old value, so the phase flips on every eighth
                // call: old values 0 to 6 fail, and 7 passes and resets the counter to 0.
                if (frameCounter++ > 6) {
                    frameCounter = 0
                    flipPhase = !flipPhase
                }

                if (flipPhase) {
                    // In the progress phase a percent up to 50 picks sphereBg1 and anything above
                    // picks sphereBg2; for example, 73 gives sphereBg2.
                    percent = ProgressSource.getPercent()
                    val bitmapFrame = if (percent <= 50) sphereBg1 else sphereBg2

                    currentFrame = bitmapFrame
                } else {
                    val bitmapFrame = if (spriteIndex == 1) {
                        sphere1
                    } else {
                        sphere2
                    }
                    currentFrame = bitmapFrame
                }
                canvas.drawBitmap(
                    currentFrame!!,
                    bannerRect.left.toFloat(),
                    bannerRect.top.toFloat(),
                    backgroundPaint
                )
                if (flipPhase) {
                    val text = "$percent%"
                    // This recolours the caller's Paint, and the colour stays on it for any later
                    // draw that shares the same Paint.
                    backgroundPaint.color =
                        Color.parseColor(StringDecoder.decode(if (percent <= 50) "" else ""))
                    // The text is placed 38dp left of the rect's right edge, with its baseline 5dp
                    // below the rect's vertical centre.
                    canvas.drawText(
                        text,
                        (bannerRect.right - DimenUtil.dp2px(38f)).toFloat(),
                        (bannerRect.centerY() + DimenUtil.dp2px(5f)).toFloat(),
                        backgroundPaint
                    )
                }

                // The show event fires once per day: any nonzero value stored here blocks it until
                // drawOverlay zeroes the counter on a new day.
                if (FlagStore.getLongOrDefault(SP_KEY_FRAME_TODAY_COUNT, 0) == 0L) {
                    EventTracker.trackShow(StringDecoder.decode(""))
                    FlagStore.putLong(SP_KEY_FRAME_TODAY_COUNT, 996L)
                }
            }

            1 -> {
                canvas.drawBitmap(
                    sphere3,
                    bannerRect.left.toFloat(),
                    bannerRect.top.toFloat(),
                    backgroundPaint
                )

                // The same once-a-day show tracking, with its own counter for the sphere drawn
                // between 12 and 17.
                if (FlagStore.getLongOrDefault(SP_KEY_FLOW_TODAY_COUNT, 0) == 0L) {
                    EventTracker.trackShow(StringDecoder.decode(""))
                    FlagStore.putLong(SP_KEY_FLOW_TODAY_COUNT, 996L)
                }
            }

            2 -> {
                canvas.drawBitmap(
                    sphere4,
                    bannerRect.left.toFloat(),
                    bannerRect.top.toFloat(),
                    backgroundPaint
                )

                // The same once-a-day tracking, with its own counter for the evening sphere.
                if (FlagStore.getLongOrDefault(SP_KEY_SPHERE_TODAY_COUNT, 0) == 0L) {
                    EventTracker.trackShow(StringDecoder.decode(""))
                    FlagStore.putLong(SP_KEY_SPHERE_TODAY_COUNT, 996L)
                }
                StringDecoder.decode("")
                StringDecoder.decode("")
            }
        }
    }

    /**
     * The bounds are inclusive. Before drawFlowBanner runs, closeRect is all zeros, so only a
     * touch exactly at (0, 0) matches.
     */
    fun isTouchInCloseButton(event: MotionEvent): Boolean {
        val y = event.y
        return y >= closeRect.top && event.y <= closeRect.bottom &&
                event.x >= closeRect.left && event.x <= closeRect.right
    }

    /**
     * Starts cls, or the configured main activity when cls is null, from a non-activity context,
     * which is why it uses NEW_TASK with CLEAR_TASK. It first records the launch time that
     * drawOverlay compares against to hide the overlay for 30 minutes.
     */
    private fun launchActivity(rect: Rect?, cls: Class<*>?, type: Int, eventId: String) {
        CommonApp.app().getContext() ?: return
        FlagStore.putLong(SP_KEY_WALLPAPER_LAST_SHOW_TIME, System.currentTimeMillis())
        val intent = Intent(
            CommonApp.app().getContext(), cls ?: AppConfigHolder.getInstance().getConfig().getMainActivityClass()
        )
        intent.putExtra(StringDecoder.decode(""), eventId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(StringDecoder.decode(""), type)
        //只使用其中的高度数据
        rect?.let {
            intent.putExtra(
                StringDecoder.decode(""),
                it.centerY().toFloat() - DimenUtil.dp2px(52f)
            )
        }
        try {
            // There are three start paths: restricted mode starts directly from the Application,
            // ROMs detected by RomUtils hand the intent to a helper, and every other device sends
            // a PendingIntent.
            if (FeatureFlags.isRestrictedMode()) {
                CommonApp.app().getApplication().startActivity(intent)
                return
            }
            if (RomUtils.isVivo() || RomUtils.isHuawei()) {
                VivoUtils.startActivity(intent)
                return
            }
            val context: Context? = CommonApp.app().getContext()
            // A fixed request code with FLAG_CANCEL_CURRENT cancels any earlier matching
            // PendingIntent before a new one is made; the PushAutoTrackHelper calls surround its
            // creation.
            var id = 100099
            PushAutoTrackHelper.hookIntentGetActivity(
                context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            var pendingIntent = PendingIntent.getActivity(
                context, id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent, context, id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            pendingIntent.send()
        } catch (e: Exception) {
            // An exception on any of these paths falls back to a plain startActivity on the
            // Application.
            CommonApp.app().getApplication().startActivity(intent)
        }
    }

    /**
     * Runs only between 18:00 and 23:59, and only while bannerShown is false. It then sets
     * bannerShown, which switches drawFlowBanner to the sphere and lets launchByTimeOfDay respond
     * in the evening.
     */
    fun showNightReminder(show: Boolean, firstDrop:Boolean = false) {
        if (bannerShown && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in (18 .. 23)) {
            return
        }
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        when (hour) {
            in 18..23 -> {
            }
            else -> {
                return
            }
        }

        // This time and count feed drawFlowBanner's new-day reset and its limit of two reminders.
        FlagStore.putLong(SP_KEY_BANNER_WALLPAPER_FEATURE_TIME, System.currentTimeMillis())
        FlagStore.putLong(SP_KEY_BANNER_TODAY_COUNT, FlagStore.getLong(SP_KEY_BANNER_TODAY_COUNT) + 1)

        // After 30 minutes, or 1 minute in debug mode, resetAndSchedule clears bannerShown and may
        // call this method again 30 s later. While refreshRequested is true, the reminder
        // therefore repeats about every 30.5 minutes until the evening ends, when the hour check
        // stops the chain.
        MainHandler.postDelayed({ resetAndSchedule() }, if (DeviceState.isDebugMode()) 60 * 1000 else 30 * 60 * 1000)

        if (show) {
            if (firstDrop) {
                EventTracker.trackClick(StringDecoder.decode(""))
            } else {
                EventTracker.trackClick(StringDecoder.decode(""))
            }
            val cls = AppConfigHolder.getInstance().getConfig().getNightActivityClass()
            // Type 3 marks this launch path, and the null rect leaves out the position extra.
            launchActivity(null, cls, 3, StringDecoder.decode(""))
        }
        bannerShown = true
    }

    private fun resetAndSchedule() {
        bannerShown = false
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        MainHandler.postDelayed({ refreshIfEnabled() }, 30000L)
    }

    private fun refreshIfEnabled() {
        if (refreshRequested) {
            showNightReminder(false)
        }
    }

    fun setBannerEnabled(enabled: Boolean) {
        bannerEnabled = enabled
    }

    fun setRefreshRequested(enabled: Boolean) {
        refreshRequested = enabled
    }

    /**
     * Reads the bannerRect field set by drawFlowBanner, not the rect passed to drawFrame.
     */
    fun isTouchInBanner(event: MotionEvent): Boolean {
        return event.y >= bannerRect.top && event.y <= bannerRect.bottom &&
                event.x >= bannerRect.left && event.x <= bannerRect.right
    }

    /**
     * A bounds-only pass reads the width. The real decode then sets inDensity to that width and
     * inTargetDensity to 52dp in pixels, so the decoder scales by their ratio and keeps the aspect
     * ratio.
     */
    fun loadSphereBitmap(@DrawableRes resId: Int, context: Context?): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context?.resources, resId, options)
        options.inJustDecodeBounds = false
        options.inDensity = options.outWidth
        options.inTargetDensity = DimenUtil.dp2px(52f)

        return BitmapFactory.decodeResource(context?.resources, resId, options)
    }

    /**
     * Decodes with a power-of-two subsample first to save memory on large sources, then scales
     * exactly to newWidth by newHeight, which stretches the image when the aspect ratios differ.
     */
    fun loadScaledBitmap(context: Context?, resId: Int, newWidth: Int, newHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context?.resources, resId, options)

        options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight)
        options.inJustDecodeBounds = false

        val bitmap = BitmapFactory.decodeResource(context?.resources, resId, options)
        return scaleBitmap(bitmap, newWidth, newHeight)
    }

    private fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // The x and y factors are independent; for example, 500x100 to 984x204 gives 1.968 and
        // 2.04. The true flag turns on filtering for smoother scaling.
        val scaleWidth = newWidth.toFloat() / bitmap.width
        val scaleHeight = newHeight.toFloat() / bitmap.height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Doubles the sample size while both halved source dimensions, divided by it, still reach the
     * request. For 2000x400 requested at 500x100, the halves are 1000x200: size 2 passes, size 4
     * passes at exactly 500 and 100, and size 8 fails, so 4 is returned and a 500x100 image is
     * decoded.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Covers the canvas from its top-left with the system wallpaper. If reading it fails, it uses
     * the bundled preview, centre-cropped by ThumbnailUtils to the display's real size.
     */
    fun drawWallpaperBackground(context: Context?, canvas: Canvas) {
        //获取系统壁纸作为背景，获取失败时使用默认预览图
        if (context == null) return

        var wallPaperBitmap: Bitmap? = null

        try {
            val myWallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
            val myWallpaperDrawable = myWallpaperManager.getDrawable()
            // A null or non-bitmap drawable makes this cast throw, which also takes the fallback
            // path.
            val wallPaperBitmapDrawable: BitmapDrawable = myWallpaperDrawable as BitmapDrawable
            wallPaperBitmap = wallPaperBitmapDrawable.getBitmap()

        } catch (e: Exception) {

            try {
                val defaultDisplay = Point()
                val windowManager = context.getSystemService(StringDecoder.decode("")) as WindowManager

                windowManager.defaultDisplay.getRealSize(defaultDisplay)
                wallPaperBitmap = ThumbnailUtils.extractThumbnail(
                    BitmapFactory.decodeResource(context.resources, R.drawable.bg_wall_preview_0),
                    defaultDisplay.x,
                    defaultDisplay.y
                )
            } catch (e2: Exception) {
                wallPaperBitmap = null
            }
        }
        canvas.drawBitmap(wallPaperBitmap!!, 0.0f, 0.0f, null)
    }

    /**
     * Draws one frame. The overlay appears only when bannerEnabled is true and more than 30
     * minutes have passed since launchActivity last recorded a launch; a launch at 10:00, for
     * example, hides it until after 10:30.
     */
    fun drawOverlay(context: Context, canvas: Canvas, bannerRect: Rect, backgroundPaint: Paint) {
        //跨天后重置当天的展示计数
        if (!TimeWindowChecker.isSameDay(FlagStore.getLong(SP_KEY_BANNER_SHOW_TIME_RESET_TIME), System.currentTimeMillis())) {
            // On a new day every daily counter and the global show count return to zero, so each
            // once-a-day show event can fire again.
            FlagStore.putLong(SP_KEY_BANNER_TODAY_COUNT, 0L)
            FlagStore.putLong(SP_KEY_FRAME_TODAY_COUNT, 0L)
            FlagStore.putLong(SP_KEY_FLOW_TODAY_COUNT, 0L)
            FlagStore.putLong(SP_KEY_SPHERE_TODAY_COUNT, 0L)
            FlagStore.putLong(SP_KEY_BANNER_GLOBAL_SHOW_COUNT, 0L)
            FlagStore.putLong(
                SP_KEY_BANNER_SHOW_TIME_RESET_TIME,
                System.currentTimeMillis()
            )
            // The config is fetched again once per day, right after the reset.
            WallpaperFlowHelper.fetchPlaqueConfig(null)
        }
        // The wallpaper is drawn on every call, even when no overlay follows.
        drawWallpaperBackground(context, canvas)
        //根据时间，在对应位置展示浮标：悬浮球或者礼包Banner
        if (bannerEnabled && (System.currentTimeMillis() - FlagStore.getLongOrDefault(SP_KEY_WALLPAPER_LAST_SHOW_TIME, 0L) > 30 * 60 * 1000)) {

            // In restricted mode nothing is overlaid unless WallpaperFlowHelper.isWallpaperSet
            // returns true.
            if (FeatureFlags.isRestrictedMode() && !WallpaperFlowHelper.isWallpaperSet()) {
                return
            }

            // When the stored timestamp is from today, the rotating type 0 sphere is drawn at any
            // hour, matching the same-day launch in launchByTimeOfDay.
            if (TimeWindowChecker.isSameDay(
                    PrefsKeyHelper.getTimestamp(StringDecoder.decode("")),
                    System.currentTimeMillis()
                )
            ) {
                drawFrame(canvas, bannerRect, backgroundPaint)
            } else {
                // Otherwise the hour picks the same slot as launchByTimeOfDay: 14:30 gives hour 14
                // and the type 1 sphere, while 20:00 goes to drawFlowBanner.
                when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    in 0..11 -> {
                        drawFrame(canvas, bannerRect, backgroundPaint)
                    }
                    in 12..17 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("") + bannerShown
                        drawFrame(canvas, bannerRect, backgroundPaint, 1)
                    }
                    in 18..23 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("") + bannerShown
                        drawFlowBanner(context, canvas, bannerRect, backgroundPaint)
                    }
                }
            }
        }
    }
}
