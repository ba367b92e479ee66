package unnamed;

import android.text.TextUtils;

/**
 * Turns a junk rule's path into the path the scan appends to the shared-storage root ("/a/b"); "" when it names none.
 */
public class PathResolver {

    public static String resolve(String rulePath) {
        if (TextUtils.isEmpty(rulePath) || rulePath.trim().isEmpty()) {
            return "";
        }
        String path = rulePath.trim();
        return path.startsWith("/") ? path : "/" + path;
    }
}
