/*
 * queryMedia reads the path, size and duration of each MediaStore item, sorted by newest
 * modification first. It keeps only rows whose path is non-null and whose file still exists on
 * disk.
 */
package unnamed

import android.provider.MediaStore
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.MediaArgsType
import java.io.File

/**
 * Lists media files from the MediaStore.
 */
object MediaQuery {

    class MediaItem(val path: String, val size: Long, val duration: Long)

    /** The existing files of the kind, newest first; null when the MediaStore gives no cursor. */
    fun queryMedia(mediaType: MediaArgsType = MediaArgsType.VIDEO): List<MediaItem>? {
        /**
         * As a when expression with no else, this compiles only because VIDEO is the type's one
         * value.
         */
        val uri = when (mediaType) {
            MediaArgsType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION)
        val cursor = CommonApp.getInstance().getContext().contentResolver
            .query(uri, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC") ?: return null
        val items = mutableListOf<MediaItem>()
        cursor.use {
            while (it.moveToNext()) {
                // Rows with a null path are skipped. Columns are read in projection order: 0 is
                // the path, 1 the size, 2 the duration.
                val path = it.getString(0) ?: continue
                if (File(path).exists()) items.add(MediaItem(path, it.getLong(1), it.getLong(2)))
            }
        }
        return items
    }
}
