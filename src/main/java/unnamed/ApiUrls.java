package unnamed;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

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

    public static String buildUrl(String path) {
        return getUrl(path);
    }

    /** The parameters every request carries. */
    public static JSONObject getCommonParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("pkg", context.getPackageName());
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        return params;
    }

    /** The base address with the common parameters as its query. */
    public static String buildParams(Context context) {
        JSONObject params = getCommonParams(context);
        Uri.Builder builder = Uri.parse(getBaseUrl()).buildUpon();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.appendQueryParameter(key, params.optString(key));
        }
        return builder.build().toString();
    }
}
