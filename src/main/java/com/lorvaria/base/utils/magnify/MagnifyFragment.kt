/*
 * Lets the user pick a system font scale from a list or from a seek bar bound through the view
 * model, and writes it to the system "font_scale" setting. Both inputs set fontScale and call
 * checkWritePermission. That call either applies the scale at once or opens the write-settings
 * screen, followed by a delayed guide page. onActivityResult resumes applying once permission is
 * granted; when it is not, it rebinds the seek bar and shows a permission dialog. The pending
 * scale and the dialog and settings flags are saved in onSaveInstanceState and read back in
 * onViewCreated.
 */
package com.lorvaria.base.utils.magnify

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.lorvaria.base.R
import com.lorvaria.base.databinding.FragmentMagifyBinding
import com.lorvaria.base.utils.magnify.adapter.FontScaleAdapter
import com.lorvaria.base.utils.magnify.dialog.FontPermissionDialog
import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity
import com.lorvaria.base.utils.magnify.dialog.FontSettingSuccessDialog
import com.lorvaria.base.utils.magnify.mv.MagnifyViewModel

import unnamed.MainHandler

class MagnifyFragment : AbstractFragment<FragmentMagifyBinding>() {
    /**
     * onActivityResult matches this code to recognise the return from the write-settings screen.
     */
    private val writeSettingsRequestCode = 9999

    /**
     * Cleared in onDestroyView, so no cached view outlives the fragment's view.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var adapter: FontScaleAdapter
    /**
     * Set when the success dialog is shown. After recreation the dialog is shown again only if it
     * was still attached when state was saved.
     */
    private var showSuccessDialog = false
    /**
     * True when applyFontScale was reached after returning from settings; showSuccessToast resets
     * it.
     */
    private var fromSetting = false
    /**
     * Holds the pending scale that applyFontScale writes. It starts at 1, the normal size.
     */
    private var fontScale = 1F

    private val viewModel: MagnifyViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMagifyBinding {
        return inflateBinding(inflater, container)
    }

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMagifyBinding {
        return FragmentMagifyBinding.inflate(inflater)
    }

    override fun initView() {
        adapter = FontScaleAdapter()
        binding.toolList.layoutManager = LinearLayoutManager(requireContext())
        binding.toolList.adapter = adapter
        // A list click stores the item's scale and takes the same permission path as seek bar
        // changes.
        adapter.setOnItemClickListener {
            fontScale = it.fontScale
            checkWritePermission()
        }
        viewModel.bindSeekBar(binding.zoomBar)
    }

    private fun checkWritePermission() {
        // Without permission this only starts the request flow. Applying resumes in
        // onActivityResult once access is granted.
        if (!canWriteSettings()) return requestWriteSettings()
        applyFontScale()
    }

    private fun canWriteSettings(): Boolean {
        // Before API 23 (M) there is no runtime check for writing settings, so writing is treated
        // as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(requireContext())
        } else true
    }

    private fun requestWriteSettings() {
        try {
            val intent =
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                    // The package: URI opens this app's own permission page rather than the
                    // general list.
                    data = Uri.parse("package:${requireContext().packageName}")
                }
            // If no activity handles the intent, nothing opens and no guide is shown.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                // The guide is posted 500 ms later, after the settings screen has been launched.
                startActivityForResult(intent, writeSettingsRequestCode)
                // 延迟打开设置引导页
                MainHandler.postDelayed(Runnable { openFontSettingGuide() }, 500)
            }
        } catch (e: Exception) {
            // Failures while building or launching the intent are only logged, and the scale stays
            // unapplied.
            e.printStackTrace()
        }
    }

    private fun openFontSettingGuide() {
        FontSettingGuideActivity.start(requireContext())
    }

    fun applyFontScale() {
        try {
            // Compares the current system scale, with 1f passed as the fallback, to the chosen
            // one. Equal values skip the write and show only a toast; for example, choosing 1.0 on
            // an unchanged device.
            if(viewModel.getFontScale(requireContext(), 1f) == fontScale) {
                showSuccessToast()
            } else {
                showSuccessDialog = true
                // The dialog is shown before the write, and the flag lets onSaveInstanceState
                // preserve it.
                FontSettingSuccessDialog.show(parentFragmentManager, fontScale)
                Settings.System.putFloat(requireContext().contentResolver, "font_scale", fontScale)
                // 重新设置
                viewModel.bindSeekBar(binding.zoomBar)
            }
        } catch (e: IllegalArgumentException) {
            // Only an IllegalArgumentException from this block is caught and logged; other
            // exceptions propagate.
            e.printStackTrace()
        }
    }

    fun showPermissionDialog() {
        FontPermissionDialog.show(
            childFragmentManager, object : FontPermissionDialog.Listener {
                override fun onConfirm() {
                    onPermissionDialogConfirm()
                }
                // Cancelling leaves the permission ungranted and starts nothing further.
                override fun onCancel() {
                }
            })
    }

    private fun onPermissionDialogConfirm() {
        // Checks again first, so if permission was granted in the meantime, confirming opens
        // nothing.
        if(!canWriteSettings()) requestWriteSettings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == writeSettingsRequestCode) {
            // Counts as granted only on M or later when canWrite now returns true. Any other
            // result takes the else branch.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(requireContext())) {
                fromSetting = true
                applyFontScale()
            } else {
                viewModel.bindSeekBar(binding.zoomBar)
                showPermissionDialog()
            }
        }
    }

    fun showSuccessToast() {
        if(fromSetting) fromSetting = false
        ToastUtils.make()
            .setBgResource(R.drawable.common_shape_corn12_b3000000)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(Color.parseColor("#ffffff"))
            .setTextSize(20)
            .setDurationIsLong(false)
            .show("该字体已完成设置")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The dialog flag is saved as true only if the dialog is still found under its tag in the
        // parent manager.
        outState.putBoolean("is_show_success_dialog", showSuccessDialog && parentFragmentManager.findFragmentByTag("reading_font_setting_success_dialog") != null)
        outState.putBoolean("is_form_setting", fromSetting)
        outState.putFloat("font", fontScale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(savedInstanceState != null) {
            // getFloat gives 0 for a missing key, but onSaveInstanceState always writes this one.
            fontScale = savedInstanceState.getFloat("font")
            if(savedInstanceState.getBoolean("is_show_success_dialog")) {
                // Shows the success dialog again with the restored scale.
                FontSettingSuccessDialog.show(parentFragmentManager, fontScale)
            }
            if(savedInstanceState.getBoolean("is_form_setting")) {
                fromSetting = false
            }
        }
    }

    override fun observeData() {
        viewModel.zoomState.observe(viewLifecycleOwner) { event ->
            val zoom = event.getContentIfNotHandled()
            // A null from getContentIfNotHandled is skipped, so only returned values reach the
            // permission check.
            if (zoom != null) {
                fontScale = zoom.toFloat()
                checkWritePermission()
            }
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
