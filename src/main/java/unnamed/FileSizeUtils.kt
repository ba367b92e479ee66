/*
 * Formats byte counts as text in binary units.
 */
package unnamed

import java.util.Locale

/**
 * Sizes as text: "512 B", "1.50 KB", "3.20 MB", "1.00 GB".
 */
object FileSizeUtils {
    fun formatSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        // 1572864 gives 1536 KB, then 1.50 MB; the loop stops at TB, so larger values stay in TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }
}
