package unnamed;

/**
 * {@link MainHandler} under the splash view's names.
 */
public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        MainHandler.runOnUi(runnable);
    }

    public static void removeFromUiThread(Runnable runnable) {
        MainHandler.removeCallbacks(runnable);
    }
}
