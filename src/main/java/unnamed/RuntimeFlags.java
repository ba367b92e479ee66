package unnamed;

/**
 * Whether the app's runtime services are enabled.
 */
public class RuntimeFlags {

    public static volatile boolean enabled;

    public static void setEnabled(Boolean value) {
        enabled = value;
    }
}
