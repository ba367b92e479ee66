package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/**
 * The file manager's loaders by kind.
 */
class LoaderHub private constructor() {
    private val zipLoader = ZipLoader()

    fun getZipLoader(): ZipLoader = zipLoader

    /** Opens an archive in an app the user picks, through the app's file provider. */
    class ZipLoader {
        fun openZipView(filePath: String, view: View) {
            val context = view.context
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/zip")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, null)
            if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
    }

    companion object {
        private val hub = LoaderHub()

        @JvmStatic
        fun getInstance(): LoaderHub = hub
    }
}
