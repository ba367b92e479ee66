/*
 * Shows a two-button dialog and reports which button was pressed. show creates the dialog, stores
 * the listener and then shows it under a fixed tag. initView wires both buttons so that each calls
 * the listener first and then dismisses.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.lorvaria.base.R
import com.lorvaria.base.base.dialog.BaseFragmentDialog
import com.lorvaria.base.databinding.DialogFontPermissionBinding

class FontPermissionDialog : BaseFragmentDialog() {

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, listener: Listener): FontPermissionDialog {
            val fontPermissionDialog = FontPermissionDialog()
            fontPermissionDialog.setPermissionListener(listener)
            fontPermissionDialog.show(manager, "reading_font_permission_dialog")
            return fontPermissionDialog
        }
    }

    /**
     * Held only in this field and set through show or setPermissionListener; while it is null, the
     * buttons just dismiss.
     */
    private var listener: Listener? = null
    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_37)
    }

    override fun initView(savedInstanceState: Bundle?) {
        (getViewBinding() as DialogFontPermissionBinding).cancelButton.setOnClickListener {
            listener?.onCancel()
            // Allowing state loss avoids the exception that a plain dismiss throws once the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
        (getViewBinding() as DialogFontPermissionBinding).allowButton.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFontPermissionBinding {
        return DialogFontPermissionBinding.inflate(inflater)
    }

    fun setPermissionListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        // 确认按钮回调
        fun onConfirm()

        // 取消按钮回调
        fun onCancel()
    }

    override fun loadData() {

    }

    /**
     * Emptied through clearViewCache in onDestroyView, so cached views are not kept past the
     * dialog's view.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
