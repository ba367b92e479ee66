package unnamed;

/**
 * Runs the launch steps on the main thread, later ({@link MainHandler} under the splash's names).
 */
public class Navigator {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runAsync(Runnable runnable) {
        MainHandler.post(runnable);
    }

    public static void execute(Runnable task) {
        MainHandler.post(task);
    }
}
