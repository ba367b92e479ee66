package unnamed;

/**
 * {@link EventTracker3} under the VIP splash's names (analytics stand-in, log only).
 */
public class LaunchReporter extends EventTracker3 {

    public static void setDefaultPath(boolean defaultPath) {
        trackProperty("default_path", String.valueOf(defaultPath));
    }

    public static void trackPush(String source) {
        trackEvent("push " + source);
    }

    public static void trackStep(String step) {
        trackLaunchStep(step);
    }

    public static void trackResult(String event, String result) {
        track(event, result);
    }
}
