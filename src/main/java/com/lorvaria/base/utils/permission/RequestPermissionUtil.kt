/*
 * Checks for storage access, asks for it when missing, and reports the outcome through a Boolean
 * callback. requestStorageManager is the outer entry: on Android R and later it asks for all-files
 * access through a PermissionDialog and the system settings screen, and below R it falls back to
 * requestStoragePermission. requestStoragePermission asks for the read and write storage
 * permissions through PermissionGuideActivity. For some area types, or when AppState is flagged, a
 * custom dialog comes first, and a time kept in FlagStore under the permission name stops new
 * requests for one day. getDenyTime and recordDenyTime are the shared reads and writes of that
 * store.
 */
package com.lorvaria.base.utils.permission

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.R
import unnamed.AppState
import unnamed.FlagStore
import unnamed.PackageNameHelper
import unnamed.PermissionChecker
import unnamed.PermissionDialog

object RequestPermissionUtil {

    // 拒绝后的放宽窗口（1天）
    val denyWindowMillis = 24 * 60 * 60 * 1000

    /**
     * Only the first entry serves as the FlagStore key for the deny time of the pair.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    fun hasStoragePermission(context: Context): Boolean {
        return PermissionChecker.hasPermissions(context, *storagePermissions)
    }


    /**
     * The callback gets true only when both permissions are held, either at the first check or
     * when the guide activity reports back. Every other path gives false, and all but the
     * null-activity path show a toast.
     */
    fun requestStoragePermission(activity: Activity?, call: (Boolean) -> Unit) {
        try {
            if (activity == null) {
                call.invoke(false)
                return
            }
            val permission = storagePermissions
            val hasPermission = PermissionChecker.hasPermissions(activity, *permission)
            if (hasPermission) {
                call.invoke(true)
                return
            }
            // Only these area types or a flagged AppState go through the custom dialog and the
            // one-day window. Every other case launches the guide activity directly.
            if (AppState.getAreaType().equals("62") || AppState.getAreaType().equals("63") || AppState.isFlagged()) {
                // 检查拒绝时间是否存在且在1天内
                if (getDenyTime(permission[0]) != 0L && System.currentTimeMillis() - getDenyTime(permission[0]) <= denyWindowMillis) {
                    // 1天内拒绝过，直接返回false
                    ToastUtils.showShort("你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！")
                    call.invoke(false)
                    return
                }

                // 展示自定义权限弹窗
                val dialog = PermissionDialog(activity)
                // The callback does not fire from onConfirm itself. The dialog is dismissed right
                // after the launch, and the result arrives later in onResult.
                dialog.setListener(object : PermissionDialog.Listener {
                    override fun onConfirm() {
                        PermissionGuideActivity.launchWithPermissions(
                            (activity as FragmentActivity),
                            activity.resources?.getString(R.string.stroge_permission_tips),
                            storagePermissions.toMutableList() as ArrayList<String>,
                            object : PermissionGuideActivity.ResultCallback {
                                override fun onResult(
                                    allGranted: Boolean,
                                    deniedPermissions: MutableList<String>?
                                ) {
                                    // The time is recorded on every result, granted or not. A
                                    // later call that already holds the permission returns at the
                                    // first hasPermissions check, before the window is read.
                                    recordDenyTime(storagePermissions[0])
                                    // The outcome is read back from the system rather than from
                                    // allGranted, so a partial grant counts as a denial.
                                    if (PermissionChecker.hasPermissions(activity, *storagePermissions)) {
                                        call.invoke(true)
                                    } else {
                                        ToastUtils.showShort("你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！")
                                        call.invoke(false)
                                    }

                                }
                            })
                        dialog.dismiss()
                    }

                    override fun onCancel() {
                        ToastUtils.showShort("未开启，无法提供全面的管理服务，请开启权限后重试")
                        call.invoke(false)
                        dialog.dismiss()
                    }
                })
                dialog.show()
                return
            } else {
                // No deny time is read or written on this path, so each call reaches the guide
                // activity.
                PermissionGuideActivity.launchWithPermissions(
                    (activity as FragmentActivity),
                    activity.resources?.getString(R.string.stroge_permission_tips),
                    permission.toMutableList() as ArrayList<String>,
                    object : PermissionGuideActivity.ResultCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            deniedPermissions: MutableList<String>?
                        ) {
                            if (PermissionChecker.hasPermissions(activity, *storagePermissions)) {
                                call.invoke(true)
                            } else {
                                ToastUtils.showShort("你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！")
                                call.invoke(false)
                            }
                        }
                    })
                return
            }
        } catch (e: Exception) {
            ToastUtils.showShort("你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！")
            call.invoke(false)
            return
        }
    }

    private val requestCode = 951753852

    private const val MANAGE_PERMISSION = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"

    /**
     * 存储权限
     */
    fun requestStorageManager(activity: Activity, requestCode: Int, call: (Boolean) -> Unit) {
        // All-files access exists from Android R on. Below R, the call goes to
        // requestStoragePermission and passes its result through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 已经有所有文件管理权限
            if (Environment.isExternalStorageManager()) {
                call.invoke(true)
                return
            }

            // Here the one-day window is checked only after the user confirms. The key is the
            // settings action string in MANAGE_PERMISSION.
            val dialog = PermissionDialog(activity, "开启所有文件管理权限")
            dialog.setListener(object : PermissionDialog.Listener {
                override fun onConfirm() {
                    // 检查拒绝时间是否存在且在1天内
                    if (getDenyTime(MANAGE_PERMISSION) != 0L && System.currentTimeMillis() - getDenyTime(MANAGE_PERMISSION) <= denyWindowMillis) {
                        ToastUtils.showShort("你已拒绝授予，无法使用完整功能，请到设置中手动开启权限后才能使用完整该功能！")
                        call.invoke(false)
                    } else {
                        // This path never invokes the callback; the outcome can only come back
                        // through the activity result for the caller's request code.
                        startManageAllFilesSettings(activity, requestCode)
                        // The time is stored when the settings screen opens, whatever the user
                        // then picks there. A second confirm within a day therefore gets false
                        // without reaching settings.
                        recordDenyTime(MANAGE_PERMISSION)
                    }
                }

                // Cancelling records no time, so the next call shows the dialog again.
                override fun onCancel() {
                    call.invoke(false)
                    ToastUtils.showShort("不授予权限部分功能将无法使用或失效！！！")
                }

            })
            dialog.show()
            return
        }
        requestStoragePermission(activity) {
            call.invoke(it)
        }

    }

    /**
     * Returns 0 when nothing is stored for the key, and callers treat 0 as no earlier denial.
     */
    fun getDenyTime(permission: String): Long {
        return FlagStore.getLong(permission, 0L)
    }

    @Suppress("DEPRECATION")
    private fun startManageAllFilesSettings(activity: Activity, requestCode: Int) {
        // Repeats the version and already-granted checks, so the method launches nothing in those
        // cases even when called on its own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        if (Environment.isExternalStorageManager()) {
            return
        }

        val allFileAccessIntent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // The package URI points the settings screen at this app.
        val uri = Uri.parse("package:${PackageNameHelper.packageNameOf(activity)}")
        allFileAccessIntent.data = uri

        try {
            // The screen for this app is tried first. If no activity handles it, the general
            // all-files list is opened instead. If that fails too, nothing is launched and no
            // result comes back.
            activity.startActivityForResult(allFileAccessIntent, requestCode)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // Open general list of settings
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            try {
                activity.startActivityForResult(intent, requestCode)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Overwrites any earlier time for the key, so the window always runs from the latest call.
     */
    fun recordDenyTime(permission: String) {
        // 记录拒绝时间
        val currentTime = System.currentTimeMillis()
        FlagStore.putLong(permission, currentTime)
    }

}
