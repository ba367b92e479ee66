/*
 * Routes thumbnail and archive-view requests for a file path to a loader chosen by the factory
 * from LoaderHub. Each call replaces currentLoader with the loader picked for that path before
 * delegating to it. A single shared instance comes from getInstance.
 */
package unnamed

import android.view.View
import android.widget.ImageView

class ImageLoaderProxy {
    var currentLoader: ThumbnailLoader = DefaultThumbnailLoader()

    fun loaderFor(filePath: String): ThumbnailLoader {
        return LoaderHub.getInstance().getLoaderFactory().createLoader(filePath)
    }

    fun showImage(filePath: String, pic: ImageView) {
        // currentLoader keeps the last loader used, so after this call it reflects this path
        // rather than the default.
        currentLoader = loaderFor(filePath)
        currentLoader.showThumbnail(filePath, pic)
    }

    fun showView(filePath: String, view: View) {
        currentLoader = loaderFor(filePath)
        currentLoader.showZipView(filePath, view)
    }

    /**
     * Holds the shared instance; it is created when the holder is first accessed, i.e. on the
     * first getInstance call.
     */
    internal object InstanceHolder {
        private val loader = ImageLoaderProxy()
        fun getLoader() = loader
    }

    companion object {
        fun getInstance() = InstanceHolder.getLoader()
    }
}
