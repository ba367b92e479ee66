package com.meldaria.gtsenthra.testing;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * The device's wallpaper service for the tests: Robolectric 4.18.1's own WallpaperManager shadow names an
 * API 36 class and cannot load on SDK 35, so this one takes its place. No live wallpaper is set unless a
 * test sets {@link #info}; the system wallpaper's picture is {@link #drawable} (none unless a test sets it).
 */
@Implements(WallpaperManager.class)
public class ShadowLiveWallpaper {

    public static WallpaperInfo info;
    public static Drawable drawable;

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return info;
    }

    @Implementation
    protected Drawable getDrawable() {
        return drawable;
    }

    @Resetter
    public static void reset() {
        info = null;
        drawable = null;
    }
}
