/*
 * Clears a fixed screen orientation on translucent or floating activities, but only when running
 * on API level 26 exactly. tryUnlockOrientation first asks isTranslucentActivity, which resolves
 * the activity's theme through internal Window attributes. If that check is true,
 * unlockOrientation sets the activity's own ActivityInfo orientation to unspecified through
 * reflection. Each reflective step catches its exceptions and returns false rather than throwing.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

object ScreenOrientationHelper {
    
    /**
     * 解锁屏幕方向
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun unlockOrientation(activity: Activity): Boolean {
        try {
            // 使用反射移除可能存在的方向限制
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(activity) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    
    /**
     * 尝试解决透明Activity的方向问题
     */
    fun tryUnlockOrientation(activity: Activity) {
        try {
            // Only API 26 equals O, so 27 and later versions skip the translucency check entirely.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentActivity(activity)) {
                unlockOrientation(activity)
            }
        } catch (e: Exception) {
        }
    }
    
    /**
     * 检查Activity是否是透明的
     */
    @SuppressLint("PrivateApi")
    fun isTranslucentActivity(activity: Activity): Boolean {
        try {
            // The internal Window attribute array lets obtainStyledAttributes resolve the
            // activity's theme into the TypedArray that isTranslucentOrFloating inspects.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val field = styleableClass.getField("Window")
            val styleableRes = field.get(null) as IntArray
            val typedArray = activity.obtainStyledAttributes(styleableRes)
            
            // 使用反射执行isTranslucentOrFloating方法
            val method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                android.content.res.TypedArray::class.java
            )
            method.isAccessible = true
            // The receiver is null because the method is static on ActivityInfo; a non-Boolean
            // result would fail the cast and fall through to false.
            val result = method.invoke(null, typedArray) as Boolean
            method.isAccessible = false
            
            typedArray.recycle()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
