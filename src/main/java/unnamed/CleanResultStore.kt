package unnamed

/** The result of a clean as shown: the size split into its number and its unit, e.g. 3 GB -> ("3.00", "GB"). */
object CleanResultStore {

    fun getResult(size: Long): Pair<String, String> {
        val text = FileSizeUtils.formatSize(size)
        return text.substringBefore(' ') to text.substringAfter(' ')
    }
}
