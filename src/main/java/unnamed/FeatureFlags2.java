package unnamed;

/**
 * App-wide switches and fixed values.
 */
public class FeatureFlags2 {

    public static class Defaults {
        /** Id of the resident notification. */
        public static int notificationId = 1001;
    }
}
