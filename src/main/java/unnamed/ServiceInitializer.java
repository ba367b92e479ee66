package unnamed;

/**
 * Starts the app's background services in the main process once the user has agreed: the third-party SDK
 * and the statistics reports.
 */
public class ServiceInitializer {

    public static void init() {
        AppInitializer.getInstance().init(AppContext.getApplication());
        ReportScheduler.startScheduling();
    }
}
