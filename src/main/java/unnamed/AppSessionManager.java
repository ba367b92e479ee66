package unnamed;

import android.app.Activity;

/**
 * The app's foreground session: whether the last switch to the foreground counts, and a pending skip.
 */
public class AppSessionManager {

    private static final AppSessionManager INSTANCE = new AppSessionManager();
    private volatile boolean foregroundSwitch;
    private volatile boolean pending;

    public static AppSessionManager getInstance() {
        return INSTANCE;
    }

    public void setForegroundSwitch(boolean value) {
        foregroundSwitch = value;
    }

    public boolean isForegroundSwitch() {
        return foregroundSwitch;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean value) {
        pending = value;
    }

    public void onAppBackground(Activity activity) {
        foregroundSwitch = false;
    }
}
