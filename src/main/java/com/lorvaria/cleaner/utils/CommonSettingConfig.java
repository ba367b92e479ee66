/*
 * Provides an eagerly created singleton. markWallpaperRequested stores the current time under one
 * key in FlagStore, and refresh does exactly the same, so every refresh also counts as a request.
 */
package com.lorvaria.cleaner.utils;

import unnamed.FlagStore;

/**
 * Common settings: when the live-wallpaper prompt was last shown.
 */
public class CommonSettingConfig {

    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();
    private static final String KEY_WALLPAPER_REQUEST_TIME = "wallpaper_request_time";

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    public void markWallpaperRequested() {
        FlagStore.putLong(KEY_WALLPAPER_REQUEST_TIME, System.currentTimeMillis());
    }

    public void refresh() {
        markWallpaperRequested();
    }
}
