package unnamed;

/**
 * Opens the settings store before the launch reads it.
 */
public class LaunchPreloader {

    public static void preload() {
        PrefsKeyHelper.store();
    }
}
