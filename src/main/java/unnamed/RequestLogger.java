package unnamed;

import android.util.Log;

import org.json.JSONObject;

/** Logs signed request bodies in debuggable builds. */
public class RequestLogger {

    public static void log(JSONObject body) {
        if (AppContext.isDebug()) {
            Log.d("RequestLogger", String.valueOf(body));
        }
    }
}
