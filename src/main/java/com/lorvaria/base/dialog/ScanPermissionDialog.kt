/*
 * Shows a camera-permission explanation popup that can only be left through its two buttons, since
 * back presses and outside touches are both disabled. The confirm button calls the listener's
 * onOpenPermission before dismissing, while the close button only dismisses. Layout, window sizing
 * and click handlers are set up in onCreate, which also logs the show event.
 */
package com.lorvaria.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.lorvaria.base.R
import unnamed.TrackUtils

class ScanPermissionDialog(context: Context, private val permissionListener: PermissionListener?) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Full width, content height and centered; the attributes are assigned back so the changes
        // apply.
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }.also {
                attributes = it
            }
        }

        view.findViewById<TextView>(R.id.tv_permission_confirm).setOnClickListener {
            permissionListener?.onOpenPermission()
            dismiss()
            TrackUtils.track("pop_click", "pop_title", "摄像头权限说明", "ck_module", "开启权限")
        }

        view.findViewById<ImageView>(R.id.iv_dialog_close).run {
            setOnClickListener {
                dismiss()
                TrackUtils.track("pop_click", "pop_title", "摄像头权限说明", "ck_module", "关闭")
            }
        }
        TrackUtils.track("pop_show", "pop_title", "摄像头权限说明")
    }

    interface PermissionListener {
        fun onOpenPermission()
    }
}
