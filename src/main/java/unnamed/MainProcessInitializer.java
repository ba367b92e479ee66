/*
 * Passes the application up to ProcessInitializer and adds nothing of its own.
 */
package unnamed;

import android.app.Application;

/**
 * The main process's start.
 */
public class MainProcessInitializer extends ProcessInitializer {

    public MainProcessInitializer(Application application) {
        super(application);
    }
}
