package unnamed

/**
 * A file of the big-file list.
 */
class FileEntry : FileItem() {
    var length: Long = 0
    var sizeText: String = ""
    var path: String = ""
    var extension: String = ""
    var duration: Long = 0
}
