package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the bootstrap of the third-party push and statistics SDKs (not to be had here): each step of
 * the app's start calls it at the same points; only the first-run flag it keeps is real. As the ad framework
 * does on a device, it runs the app's {@link AdServiceApi} ({@link AppDelegate}) at attach, create and the
 * end of create.
 */
public class AppBootstrap {

    private static volatile boolean firstRun = true;
    private static final AdServiceApi AD_SERVICE = new AppDelegate();

    /** Called as a manager or scanner is made; the cleaning modules need nothing beyond the context CommonApp holds. */
    public static void init() {
    }

    public static void preInit() {
    }

    public static void attach(Application application) {
        AD_SERVICE.initEarly(application);
    }

    public static void onAppCreate(Application application) {
    }

    public static void initWithApp(Application application) {
        AD_SERVICE.initStartup(application, false);
    }

    public static void initWithContext(Context context) {
    }

    public static void initNotifications() {
    }

    public static void checkApplication(Application application) {
    }

    public static void checkSupport(Application application) {
    }

    public static void checkCleanerApplication(Application application) {
        AD_SERVICE.initLate(application);
    }

    public static void initPushSdk(Activity activity) {
    }

    public static void initEmptyTwo(Application application) {
    }

    public static void initEmptyOne(Application application) {
    }

    public static void initPushService(Application application) {
    }

    public static void checkFlag(boolean value) {
        firstRun = value;
    }

    public static void setFirstRun(boolean value) {
        firstRun = value;
    }

}
