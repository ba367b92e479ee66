package unnamed;

import android.app.Application;

/**
 * Package and application helpers.
 */
public class PackageNameHelper {

    /** The running process's Application (what ActivityThread holds). */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
