package com.meldaria.gtsenthra.testing;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * The device's wallpaper service for the tests: Robolectric 4.18.1's own WallpaperManager shadow names an
 * API 36 class and cannot load on SDK 35, so this one takes its place. No live wallpaper is set unless a
 * test sets {@link #info}.
 */
@Implements(WallpaperManager.class)
public class ShadowLiveWallpaper {

    public static WallpaperInfo info;

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return info;
    }

    @Resetter
    public static void reset() {
        info = null;
    }
}
