package unnamed;

/** {@link DebugFlags} under the name the ad cache uses. */
public class DebugFlags2 {

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }
}
