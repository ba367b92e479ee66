/*
 * Drives a storage-permission flow that ends by invoking pendingCallback with true or false.
 * checkAndRequestStorage stores the callback, then either requests the two runtime permissions or,
 * on Android 11 and above, checks for a persisted grant on the Android/data tree URI and opens the
 * folder picker when it is missing. The host activity must forward onRequestPermissionsResult and
 * onActivityResult here so the chain can continue. Because pendingCallback is shared state, a
 * later checkAndRequestStorage call replaces the earlier callback. requestAllFilesAccess stands
 * apart: it opens the all-files settings screen and never touches the callback.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.alibaba.fastjson.JSON

/**
 * 统一管理存储权限请求流程的辅助类。
 * 1. 申请读写存储权限
 * 2. Android 11 及以上还需授权 Android/data 目录
 * 3. 通过回调通知结果
 */
object StorageAccessHelper {
    /**
     * These codes tie asynchronous results back to this helper's requests.
     */
    const val storageRequestCode = 250
    const val treeRequestCode = 251
    /**
     * Used only by requestAllFilesAccess; no handler in this object checks it.
     */
    const val allFilesRequestCode = 20230302
    @JvmField
    val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Set by each checkAndRequestStorage call and not cleared after use, so any later result
     * routed here invokes it again.
     */
    @JvmField
    var pendingCallback: BooleanCallback? = null

    /**
     * 手动选择 Data 目录
     */
    const val treeUri =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"

    /**
     * 检查存储权限，必要时发起申请，结果通过回调返回
     */
    fun checkAndRequestStorage(activity: Activity, callback: BooleanCallback) {
        // Stored before branching so that the asynchronous result handlers can reach it.
        pendingCallback = callback
        // 判断存储权限是否获得
        if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
        ) {
            // 存储权限已获得

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "已经获取存储权限！==" + hasPersistedTreeAccess(activity)
                // On Android 11 and above, runtime permissions alone are not enough; the
                // Android/data tree grant is also required.
                if (hasPersistedTreeAccess(activity)) {
                    pendingCallback?.invoke(true)
                } else {
                    requestTreeAccess(activity)
                }
            } else {
                pendingCallback?.invoke(true)
            }

        } else {

            // The answer arrives later through onRequestPermissionsResult with storageRequestCode.
            ActivityCompat.requestPermissions(
                    activity, storagePermissions, storageRequestCode
            )
        }
    }

    fun onRequestPermissionsResult(
            activity: Activity,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
    ) {

        if (requestCode == storageRequestCode) {
            // Re-checks both permissions instead of reading grantResults, so denying either one
            // reports false.
            if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
            ) {
                //申请到了存储权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (hasPersistedTreeAccess(activity)) {
                        pendingCallback?.invoke(true)
                    } else {
                        requestTreeAccess(activity)
                    }
                } else {
                    pendingCallback?.invoke(true)
                }

            } else {
                //拒绝了存储权限
                pendingCallback?.invoke(false)
            }
        }
    }

    fun onActivityResult(
            activity: Activity,
            requestCode: Int, resultCode: Int, resultData: Intent?,
    ) {

        if (requestCode == treeRequestCode &&
                resultData != null && resultCode == Activity.RESULT_OK
        ) {
            // A persistable grant survives restarts and appears in persistedUriPermissions. The
            // callback then gets the re-check result, so picking a folder other than the Data tree
            // reports false because its URI string differs.
            activity.contentResolver.takePersistableUriPermission(resultData.data!!,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION)
            "获取Data目录访问权限成功！==" + hasPersistedTreeAccess(activity)

            pendingCallback?.invoke(hasPersistedTreeAccess(activity))
        } else {

            // Any other request code, a cancelled picker or missing result data ends the flow with
            // false.
            pendingCallback?.invoke(false)
        }
    }

    fun requestTreeAccess(activity: Activity) {
        // 弹出目录选择窗口开始授权

        if (!activity.isFinishing) {


            // Built only to supply a URI that sets the picker's starting location.
            val file = DocumentFile.fromTreeUri(activity, Uri.parse(treeUri))
            var intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                            or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )

            // EXTRA_INITIAL_URI is available only from Android 8.0 (O), so older versions open the
            // picker at its default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, file!!.uri)
            }

            // If the activity is finishing, nothing is launched and the callback is not invoked.
            activity.startActivityForResult(intent, treeRequestCode)
        }

    }

    /**
     * 判断是否已授权 Android/data 目录
     */
    fun hasPersistedTreeAccess(activity: Activity): Boolean {
        // Android 11 之前无需授权 Data 目录
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below Android 11 the Data directory needs no grant, so access counts as held.
            return true
        }


        // Android 11 判断是否授权 Data 目录的 URI
        "开始请求Data目录访问权限==" +
                JSON.toJSONString(activity.contentResolver.persistedUriPermissions)


        // Compares each persisted URI as an exact string against treeUri, so a grant with
        // different encoding or on another folder does not count.
        activity.contentResolver.persistedUriPermissions.forEach {
            // 已持久化 Android/data 目录的权限
            if (it.uri.toString() == treeUri) {
                return true
            }
        }
        return false
    }

    /**
     * 请求所有文件授权
     */
    fun requestAllFilesAccess(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


            // Opens settings only when the app is not already the external storage manager; below
            // Android 11 the method does nothing.
            if (!Environment.isExternalStorageManager()) {
                try {
                    //To request access
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    // Tries the app-specific settings page first and falls back to the general
                    // list when no activity handles it.
                    val uri = Uri.parse("package:${PackageNameHelper.getPackageName(activity)}")
                    intent.data = uri
                    activity.startActivityForResult(intent, allFilesRequestCode)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()

                    // 回退到通用的所有文件访问设置页
                    val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    activity.startActivityForResult(intent, allFilesRequestCode)
                }

            }


        }


    }
}
