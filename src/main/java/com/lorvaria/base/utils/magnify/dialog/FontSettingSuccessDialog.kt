/*
 * A dialog confirming a font-size change, opened through the companion's show(). show() creates
 * the dialog, stores it in the shared instance field, passes the scale under the "font_size"
 * argument and shows it with a fixed tag. Setting up its views sends a tracking event and makes
 * tvKnow close it. Closing it or destroying it clears instance, so a later show() can open a new
 * one.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.lorvaria.base.R
import com.lorvaria.base.base.dialog.BaseFragmentDialog
import com.lorvaria.base.databinding.DialogFontSettingSuccessBinding
import kotlin.jvm.JvmStatic
import unnamed.EventTracker
import unnamed.withArguments

class FontSettingSuccessDialog : BaseFragmentDialog() {

    fun inflateBinding(inflate: LayoutInflater, group: ViewGroup?): DialogFontSettingSuccessBinding {
        val binding = DialogFontSettingSuccessBinding.inflate(inflate)
        return binding
    }

    override fun getDialogOffset(): Int {
        // getDimensionPixelOffset turns the base_dp_37 dimension into whole pixels by truncating
        // it.
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.base_dp_37)
        return dimensionPixelOffset
    }

    override fun onPrepareData() {

    }

    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        EventTracker.track("font_size", "\u7cfb\u7edf\u5b57\u4f53\u5927\u5c0f\u8bbe\u7f6e\u6210\u529f")
        (binding as DialogFontSettingSuccessBinding).tvKnow.setOnClickListener {
            onCloseClick()
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflateBinding(inflater, container)
        return binding
    }

    private fun onCloseClick() {
        // instance is cleared before the dismiss, so show() can open a new dialog even before
        // onDestroy runs.
        instance = null
        dismissAllowingStateLoss()
    }


    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    companion object {
        /**
         * All show() calls share this value, and its starting zero lets the first call pass the
         * five-second check.
         */
        private var lastShownTime = 0L

        // Shown at most once every five seconds, and only while no dialog is held.
        @JvmStatic
        fun show(manager: FragmentManager, fontScale:Float) {
            if (System.currentTimeMillis() - lastShownTime >= 5 * 1000) {
                // This is set before instance is checked, so a call made while a dialog is still
                // held also restarts the window.
                lastShownTime = System.currentTimeMillis()
                if (instance == null) {
                    instance?.dismissAllowingStateLoss()
                    instance = null
                    val dialog = FontSettingSuccessDialog()
                    instance = dialog
                    dialog.withArguments("font_size" to fontScale)
                    dialog.show(manager, "reading_font_setting_success_dialog")
                }
            }
        }

        /**
         * Only this class sets it: show() stores the new dialog, and onCloseClick and onDestroy
         * clear it.
         */
        var instance: FontSettingSuccessDialog? = null

    }
}
