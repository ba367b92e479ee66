package unnamed

/**
 * A row of the big-file list: a group ([FolderItem]) or a file ([FileEntry]).
 */
open class FileItem
