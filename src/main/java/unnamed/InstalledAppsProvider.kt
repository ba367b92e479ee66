/*
 * Reads the user-installed packages through AppManager using the app-wide context, and resolves
 * the display name of one entry in that list by index. getAppName returns an empty string for a
 * null list, an index outside 0..size-1, or when ActivityChecks reports the top activity invalid.
 */
package unnamed

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.base.CommonApp

/**
 *    desc   :  手机App 信息
 */
object InstalledAppsProvider {

    /**
     * 查询用户安装的app应用
     */
    fun getInstalledPackages(): ArrayList<PackageInfo>? {
        return AppManager.getInstance(CommonApp.Companion.getInstance().getContext())
                .getUserInstalledPackages() as ArrayList<PackageInfo>
    }

    /**
     * app应用名称
     */
    fun getAppName(packages: ArrayList<PackageInfo>?, position: Int): String {

        return if (packages == null || packages.size - 1 < position || position < 0) {
            ""
        } else {
            if (ActivityChecks.isInvalid(CommonApp.Companion.getInstance().getTopActivity())) {
                return ""
            }
            return AppUtils.getAppName(packages?.get(position)?.packageName)

        }
    }
}
