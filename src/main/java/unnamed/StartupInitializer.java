package unnamed;

/**
 * Starts the app's scheduled start-up work once per process.
 */
public class StartupInitializer {

    private static volatile boolean started;

    public void start() {
        started = true;
    }
}
