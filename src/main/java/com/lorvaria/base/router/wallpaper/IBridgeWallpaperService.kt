/*
 * Declares an ARouter provider contract for wallpaper features: availability and support checks,
 * opening a picker under a request code, and setting a source string.
 */
package com.lorvaria.base.router.wallpaper

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 设置壁纸 Router Service
 */
interface IBridgeWallpaperService : IProvider {
    /**
     * 该服务是否可用
     */
    fun isWallpaperServiceAvailable(context: Context?): Boolean

    /**
     * 打开壁纸选择器
     */
    fun openWallpaperPicker(activity: Activity?, requestCode: Int): Boolean

    /**
     * 设置壁纸Source
     */
    fun setWallpaperSource(source: String)

    fun isWallpaperSupported(context: Context?): Boolean
}
