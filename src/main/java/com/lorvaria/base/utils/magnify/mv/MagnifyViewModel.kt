/*
 * Maps the system font scale onto a seek bar with six steps. bindSeekBar moves the bar to the
 * level nearest the current scale and registers this object as the bar's listener. When a drag
 * ends, the level at the bar's position is wrapped and posted to zoomState. Progress is used as an
 * index into zoomLevels, so it must stay within 0..5.
 */
package com.lorvaria.base.utils.magnify.mv

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.widget.SeekBar
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.ValueWrapper

class MagnifyViewModel(application: Application) : AndroidViewModel(application),
    SeekBar.OnSeekBarChangeListener {
    companion object {

        /**
         * 缩放的等级 [1, 1.3, 1.5, 1.7, 2, 2.2]
         */
        val zoomLevels: ArrayList<Float>

        init {
            zoomLevels = arrayListOf(1f, 1.3f, 1.5f, 1.7f, 2f, 2.2f)
        }
    }

    private val mutableZoom = MutableLiveData<ValueWrapper<Float>>()

    /**
     * 监听缩放改变
     */
    val zoomState: LiveData<ValueWrapper<Float>> = mutableZoom

    fun getFontScale(context: Context, default: Float): Float {
        val fontScale = try {
            // If reading the setting throws, the catch returns 0 rather than default.
            Settings.System.getFloat(context.contentResolver, "font_scale", default)
        } catch (error: IllegalArgumentException) {
            error.printStackTrace()
            0f
        }
        return fontScale
    }

    /**
     * [SeekBar.OnSeekBarChangeListener]
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val progress = seekBar?.progress ?: 0
        mutableZoom.postValue(ValueWrapper(zoomLevels[progress]))
    }

    fun bindSeekBar(sbZoom: SeekBar) {
        val fontScale = getFontScale(getApplication<Application>(), 1f)
        // A scale between levels shows the nearest level.
        val zoom =
            zoomLevels.indices.minByOrNull { Math.abs(zoomLevels[it] - fontScale) } ?: 0
        sbZoom.progress = zoom
        sbZoom.setOnSeekBarChangeListener(this)
    }
}
