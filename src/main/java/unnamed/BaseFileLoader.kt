package unnamed

import android.view.View
import android.widget.ImageView

/**
 * Base of the file manager's per-type loaders: [load] shows a file's icon in the view when it is an ImageView.
 */
open class BaseFileLoader {
    open fun loadIcon(path: String, view: ImageView) {
    }

    open fun load(path: String, view: View) {
        if (view is ImageView) loadIcon(path, view)
    }
}
