package unnamed;

/** The app's server addresses: paths under the API base (system property "app.api.base", localhost by default). */
public class ApiUrls {

    public static String getBaseUrl() {
        return System.getProperty("app.api.base", "http://127.0.0.1:8080/");
    }

    public static String buildUrl(String path) {
        String base = getBaseUrl();
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
