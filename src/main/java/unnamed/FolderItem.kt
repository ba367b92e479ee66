package unnamed

/**
 * A group of the big-file list (fileType 1 video, 2 documents, 3 archives) with its files and their formatted total size.
 */
class FolderItem : FileItem() {
    var name: String = ""
    var fileType: Int = 0
    var size: String = ""
    val subItems = mutableListOf<FileEntry>()

    fun addSubItem(item: FileEntry) {
        subItems.add(item)
    }
}
