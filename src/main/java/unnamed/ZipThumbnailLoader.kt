/*
 * Loader for archive files: the thumbnail is always a fixed archive icon, and opening the view is
 * handed to the zip loader held by LoaderHub.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.zp.z_file.R

open class ZipThumbnailLoader: ThumbnailLoader() {
    override fun showThumbnail(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_zip)
    }

    override fun showZipView(filePath: String, view: View) {
       LoaderHub.getInstance().getZipLoader().openZipView(filePath, view)
    }
}
