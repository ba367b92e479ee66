package unnamed;

import android.content.Context;

/**
 * Whether the app's services may start: they wait until the user has agreed to the privacy terms.
 */
public class EnvironmentChecker {

    private static volatile boolean agreedAtStart;

    /** Reads the agreement once the app's store is open (attachBaseContext). */
    public static void prepare() {
        agreedAtStart = ActivityChecks.isPrivacyAgreed();
    }

    public static boolean isBlocked(Context context) {
        return !agreedAtStart;
    }
}
