package unnamed;

/**
 * The wallpaper's name for {@link DebugFlags#isDebug()}: whether this is a debuggable build.
 */
public class DeviceState {

    public static boolean isDebugMode() {
        return DebugFlags.isDebug();
    }
}
