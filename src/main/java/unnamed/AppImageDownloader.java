package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * The image loader's downloader (its first argument is unused by the loader).
 */
public class AppImageDownloader extends BaseImageDownloader {

    public AppImageDownloader(Boolean unused, Context context) {
        super(context);
    }
}
