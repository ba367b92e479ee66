package unnamed;

/**
 * Whether this is a release build (not debuggable): the ad framework runs against its test environment otherwise.
 */
public class EnvChecker {

    public static boolean isRelease() {
        return !DebugFlags.isDebug();
    }
}
