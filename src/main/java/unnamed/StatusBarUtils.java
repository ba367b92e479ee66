/*
 * Looks up the platform's status_bar_height dimension by name and returns 0 when no such resource
 * exists.
 */
package unnamed;

import android.content.res.Resources;

/** The system status bar's height. */
public class StatusBarUtils {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
