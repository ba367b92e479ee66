package unnamed;

/**
 * Addresses of the app's server. The base address is the setting {@code app.api.base} (a system
 * property), by default the server stand-in on this machine.
 */
public class ApiUrls {

    public static final String BASE_PROPERTY = "app.api.base";

    public static String getBaseUrl() {
        String base = System.getProperty(BASE_PROPERTY, "http://127.0.0.1:18080/");
        return base.endsWith("/") ? base : base + "/";
    }

    public static String getUrl(String path) {
        return getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }
}
