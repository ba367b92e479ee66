package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The app's image loader (Universal Image Loader).
 */
public class ImageLoaderManager {

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }
}
