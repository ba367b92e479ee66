/*
 * Mutable flags kept only in memory as static fields; all start false except enabled.
 */
package unnamed;

/**
 * Process-wide feature flags.
 */
public class FeatureFlags2 {

    public static boolean pendingUpgrade;
    public static boolean suppressLaunch;
    public static boolean isVip;
    public static boolean vipPageShown;
    public static boolean enabled = true;

    public static class Defaults {
        public static int notificationId = 1001;
    }
}
