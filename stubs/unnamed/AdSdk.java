package unnamed;

/**
 * Stand-in for the ad SDK's entry object (not the real SDK): only what the notification code asks of it,
 * the small icon for the app's notifications (a plain system icon).
 */
public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public int getNotificationIcon() {
        return android.R.drawable.sym_def_app_icon;
    }
}
