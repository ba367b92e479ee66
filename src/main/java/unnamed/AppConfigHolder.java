package unnamed;

/**
 * Holds the app's configuration.
 */
public class AppConfigHolder {

    private static final AppConfigHolder INSTANCE = new AppConfigHolder();
    private final AppConfig2 config = new AppConfig2();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public AppConfig2 getConfig() {
        return config;
    }
}
