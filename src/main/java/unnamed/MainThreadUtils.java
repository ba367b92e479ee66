package unnamed;

/**
 * Main-thread helpers.
 */
public class MainThreadUtils {

    public static void runDelayed(Runnable r, long delayMillis) {
        MainHandler.postDelayed(r, delayMillis);
    }
}
