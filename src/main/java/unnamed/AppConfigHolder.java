package unnamed;

import com.velratix.fakefunction.GeneralResultsPageActivity;

/**
 * The app's configuration: which activities it opens.
 */
public class AppConfigHolder {

    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    private final AppConfig config = new AppConfig();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public AppConfig getConfig() {
        return config;
    }

    public static class AppConfig {

        /** Main returns HomeActivity here; this branch has no Home yet. */
        public Class<?> getJumpActivityClass() {
            return GeneralResultsPageActivity.class;
        }
    }
}
