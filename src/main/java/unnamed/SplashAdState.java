package unnamed;

/**
 * Whether the splash ad has been shown in this launch.
 */
public class SplashAdState {

    public static boolean shown;
}
