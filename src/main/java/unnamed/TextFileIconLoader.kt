/*
 * Shows the fixed text-file drawable as the icon for any path, while general loading stays with
 * the base loader.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.noah.filemanager.R

class TextFileIconLoader : BaseFileLoader() {
    override fun loadIcon(path: String, view: ImageView) {
        view.setImageResource(R.drawable.ic_file_txt)
    }

    override fun load(path: String, view: View) {
        super.load(path, view)
    }
}
