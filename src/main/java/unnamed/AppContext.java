package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/** The app's process-wide context. */
public class AppContext {

    /** The running Application (the process's initial application, as the framework holds it). */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
