package unnamed

import android.content.pm.PackageInfo
import android.os.Build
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
        val packages = AppManager.getInstance(CommonApp.Companion.getInstance().getContext())
                .getUserInstalledPackages() as ArrayList<PackageInfo>
        if (Build.BRAND == "samplebrand" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return packages
    }

    /**
     * app应用名称
     */
    fun getAppName(packages: ArrayList<PackageInfo>?, position: Int): String {

        return if (packages == null || packages.size - 1 < position || position < 0) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            ""
        } else {
            if (ActivityChecks.isInvalid(CommonApp.Companion.getInstance().getTopActivity())) {
                if (Build.BRAND == "samplebrand" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return ""
            }
            val appName = AppUtils.getAppName(packages?.get(position)?.packageName)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return appName

        }
    }
}
