package unnamed;

/**
 * Starts the app's background services in the main process.
 */
public class ServiceInitializer {

    public static void init() {
    }
}
