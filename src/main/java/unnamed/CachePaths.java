/*
 * Path of an images folder in the app cache, fixed at class load, so CommonApp must already hold a
 * context.
 */
package unnamed;

import com.lorvaria.base.CommonApp;

import java.io.File;

/**
 * The app's cache folders.
 */
public class CachePaths {

    public static final String IMAGE_CACHE_DIR =
            new File(CommonApp.getInstance().getContext().getCacheDir(), "images").getAbsolutePath();
}
