/*
 * Formats timestamps and checks whether the current formatted time lies between two bounds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * date工具
 */
public class DateUtil {

    public static String formatTimestamp(long timestamp, String format) {
        String tsStr = String.valueOf(timestamp);
        // 不足 13 位视为秒级时间戳
        if (tsStr.length() < 13) {
            // Example: 1700000000 has 10 digits, so it becomes 1700000000000 milliseconds.
            timestamp = timestamp * 1000;
        }
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }

    public static String formatNow() {
        return formatTimestamp(System.currentTimeMillis(), StringDecoder.decode(""));
    }

    public static boolean isInTimeRange(String min, String max) {
        String dateString = new SimpleDateFormat(StringDecoder.decode(""))
                .format(new Date());
        // The comparison is lexicographic and inclusive, so it follows time order only when min
        // and max use dateString's layout.
        boolean compareMin = dateString.compareTo(min) >= 0;
        boolean compareMax = dateString.compareTo(max) <= 0;
        return compareMin && compareMax;
    }
}
