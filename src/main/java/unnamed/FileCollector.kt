/*
 * Scans device storage for videos, archives and documents and groups each kind into one FolderItem
 * holding a FileEntry per file. Each scan returns null when it finds nothing, so callers can skip
 * that kind. The archive and document scans also fire the shared onFileFound and onSizeProgress
 * callbacks once per file as they go. The callbacks are global mutable fields, so they must be set
 * before a scan starts to receive its events.
 */
package unnamed

import com.blankj.utilcode.util.FileUtils
import com.lorvaria.base.utils.MediaArgsType

object FileCollector {
    @JvmField
    var onSizeProgress: ((size: Long) -> Unit)? = null
    @JvmField
    var onFileFound: ((file: String) -> Unit)? = null
    @JvmField
    val ZIP_DIR = StringDecoder.decode("")
    @JvmField
    val ZIP_SUFFIX = StringDecoder.decode("")
    @JvmField
    val DOC_DIR = StringDecoder.decode("")
    @JvmField
    val DOC_SUFFIX = StringDecoder.decode("")
    @JvmField
    val TXT_SUFFIX = StringDecoder.decode("")

    /**
     * Returns a one-element list with the archive group, or null when the archive folder yields no
     * files.
     */
    fun getZipItems(): List<FileItem>? {
        val result = mutableListOf<FileItem>()
        val zipFiles = FileSearch.findFiles(FileUtils.getFileByPath(ZIP_DIR), ZIP_SUFFIX)
        if (zipFiles.isNullOrEmpty()) {
            return null
        }
        // Running byte total of every archive; formatted once at the end as the group's size, e.g.
        // files of 1000 and 2000 bytes give a formatted 3000.
        var totalSize = 0L
        val group = FolderItem().apply {
            name = StringDecoder.decode("")
            // fileType numbers the groups: 1 for video, 2 for documents, 3 for archives.
            fileType = 3
        }
        zipFiles.forEach {
            totalSize += it.length()
            val item = FileEntry().apply {
                length = it.length()
                sizeText = FileSizeUtils.formatSize(it.length())
                path = it.absolutePath
                extension = StringDecoder.decode("")
            }
            group.addSubItem(item)
            // Callbacks fire per file during the loop, so a listener sees progress before the
            // group is complete.
            onFileFound?.invoke(it.absolutePath)
            onSizeProgress?.invoke(it.length())
        }
        group.size = FileSizeUtils.formatSize(totalSize)
        result.add(group)
        return result
    }

    /**
     * Concatenates the three scans in fixed order video, archives, documents; a scan returning
     * null adds nothing, so the result may be empty but never null.
     */
    fun getAllItems(): List<FileItem> {
        val result = mutableListOf<FileItem>()
        getVideoItems()?.apply {
            result.addAll(this)
        }
        getZipItems()?.apply {
            result.addAll(this)
        }
        getDocItems()?.apply {
            result.addAll(this)
        }
        return result
    }

    /**
     * Builds the video group from a media query rather than a folder scan; unlike the other scans
     * it fires no onFileFound or onSizeProgress callbacks.
     */
    fun getVideoItems(): List<FileItem>? {
        val videoPathList = MediaQuery.queryMedia(mediaType = MediaArgsType.VIDEO)
        if (videoPathList.isNullOrEmpty()) {
            return null
        }
        val result = mutableListOf<FileItem>()
        val videoGroup = FolderItem().apply {
            name = StringDecoder.decode("")
            fileType = 1
        }
        var totalSize = 0L
        videoPathList.forEach {
            totalSize += it.size
            val fileEntry = FileEntry().apply {
                length = it.size
                sizeText = FileSizeUtils.formatSize(it.size)
                path = it.path
                // Only video entries carry a duration.
                duration = it.duration
                extension = StringDecoder.decode("")
            }
            videoGroup.addSubItem(fileEntry)
        }
        videoGroup.size = FileSizeUtils.formatSize(totalSize)
        result.add(videoGroup)
        return result
    }

    fun getDocItems(): List<FileItem>? {
        val result = mutableListOf<FileItem>()
        val docFiles = FileSearch.findFiles(FileUtils.getFileByPath(DOC_DIR), DOC_SUFFIX)
        val txtFiles = FileSearch.findFiles(FileUtils.getFileByPath(DOC_DIR), TXT_SUFFIX)
        // Null only when both searches come back empty; if just one finds files, the group holds
        // those alone.
        if (docFiles.isNullOrEmpty() && txtFiles.isNullOrEmpty()) {
            return null
        }
        var size = 0L
        val docGroup = FolderItem().apply {
            name = StringDecoder.decode("")
            fileType = 2
        }
        docFiles.forEach {
            size += it.length()
            val item = FileEntry().apply {
                length = it.length()
                sizeText = FileSizeUtils.formatSize(it.length())
                path = it.absolutePath
                extension = StringDecoder.decode("")
            }
            docGroup.addSubItem(item)
            onFileFound?.invoke(it.absolutePath)
            onSizeProgress?.invoke(it.length())
        }
        // Text files join the same group as the other documents and add to the same size total.
        txtFiles.forEach {
            size += it.length()
            val item = FileEntry().apply {
                length = it.length()
                sizeText = FileSizeUtils.formatSize(it.length())
                path = it.absolutePath
                extension = StringDecoder.decode("")
            }
            docGroup.addSubItem(item)
            onFileFound?.invoke(it.absolutePath)
            onSizeProgress?.invoke(it.length())
        }
        docGroup.size = FileSizeUtils.formatSize(size)
        result.add(docGroup)
        return result
    }
}
