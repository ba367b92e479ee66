package unnamed;

/**
 * {@link LaunchPreloader} under the VIP splash's name.
 */
public class AppInit extends LaunchPreloader {

    public static void initDefaults() {
        preload();
    }
}
