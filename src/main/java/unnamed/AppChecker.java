/*
 * True when this process's name equals the package name, checked through AppContext.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** Process checks. */
public class AppChecker {

    public static boolean isMainProcess(Context context) {
        return AppContext.isMainProcess((Application) context.getApplicationContext());
    }
}
