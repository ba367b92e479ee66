package unnamed;

/**
 * Start hooks of the app's modules.
 */
public class AppBootstrap {

    /** Called as a manager or scanner is made; the cleaning modules need nothing beyond the context CommonApp holds. */
    public static void init() {
    }
}
