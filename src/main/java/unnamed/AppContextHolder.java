/*
 * Keeps one process-wide reference to the Application. Both attach and create store the given
 * instance, so whichever of them runs last decides which one is held.
 */
package unnamed;

import android.app.Application;

/**
 * Holds the Application from attachBaseContext on.
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Application application;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void attach(Application application) {
        this.application = application;
    }

    public void create(Application application) {
        this.application = application;
    }
}
