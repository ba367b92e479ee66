package unnamed;

/**
 * Stand-in for the ad SDK's entry object (not the real SDK): only what the notification code asks of it,
 * the small icon for the app's notifications (a plain system icon), and the
 * start parameters (the app's own launcher activity).
 */
public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public int getNotificationIcon() {
        return android.R.drawable.sym_def_app_icon;
    }

    /** The SDK's start parameters: the app's original launch activity (the manifest's launcher). */
    public static class SolarParams {
        public final Class<?> originalLaunchCls;

        SolarParams(Class<?> originalLaunchCls) {
            this.originalLaunchCls = originalLaunchCls;
        }
    }

    /** The start parameters, or null while the app has no launcher activity to name. */
    public static SolarParams getSolarParams() {
        android.content.Context context = AppContext.getContext();
        android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return null;
        }
        try {
            return new SolarParams(Class.forName(launch.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
