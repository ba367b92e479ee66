package unnamed;

/**
 * {@link MainHandler} under the VIP splash's name.
 */
public class UiThread extends MainHandler {

    public static void run(Runnable runnable) {
        runOnUi(runnable);
    }
}
