package unnamed

import com.lorvaria.base.CommonApp

/**
 * The time the app was first installed.
 */
object InstallTimeStore {

    fun getInstallTime(): Long {
        val context = CommonApp.getInstance().getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }
}
