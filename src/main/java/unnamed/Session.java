/*
 * Wraps a SplashPreloader for one activity, so refresh() reads the startup ad configuration before
 * the splash needs it.
 */
package unnamed;

import android.app.Activity;

/**
 * {@link SplashPreloader} under the VIP splash's name.
 */
public class Session {

    private final SplashPreloader preloader;

    private Session(SplashPreloader preloader) {
        this.preloader = preloader;
    }

    public static Session with(Activity activity) {
        return new Session(SplashPreloader.with(activity));
    }

    public void refresh() {
        preloader.preload();
    }
}
