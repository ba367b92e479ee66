package unnamed;

import android.app.Application;

/**
 * Stand-in for the ad framework's core start (the framework cannot be had here): it keeps the application.
 */
public class AdCoreInitializer {

    public static volatile Application application;

    public static void initCore(Application app) {
        application = app;
    }
}
