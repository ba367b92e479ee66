package unnamed

import android.view.View
import android.widget.ImageView

/**
 * Base of the file manager's per-type loaders: a file's thumbnail, and opening it from a view.
 */
open class ThumbnailLoader {
    open fun showThumbnail(filePath: String, pic: ImageView) {
    }

    open fun showZipView(filePath: String, view: View) {
    }
}
