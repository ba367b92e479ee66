/*
 * Wraps Universal Image Loader's configuration builder under the app's setter names. Each setter
 * forwards to the wrapped library builder and returns this wrapper for chaining, and build returns
 * the library's finished configuration.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Builds the image loader's configuration under the app's setter names.
 */
public class ImageLoaderConfig {

    public static class Builder {

        /**
         * One library builder per wrapper, created from the context; every setter writes into it.
         */
        private final ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public Builder setDiskCache(DiskCache diskCache) {
            builder.diskCache(diskCache);
            return this;
        }

        public Builder setImageDownloader(ImageDownloader downloader) {
            builder.imageDownloader(downloader);
            return this;
        }

        /**
         * Builds from whatever has been set; settings never passed keep the library's defaults.
         */
        public ImageLoaderConfiguration build() {
            return builder.build();
        }
    }
}
