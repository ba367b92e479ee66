package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the analytics and report host (not reachable here): tracked events (name and properties)
 * are kept in memory and ad-service error reports go to the log instead of being sent; session ids are
 * made here as the app needs them.
 */
public class ReportHelper {

    public static final List<String> tracked = new ArrayList<>();

    public static void track(String event, JSONObject properties) {
        tracked.add(event + properties);
    }

    public static void report(AdResponse response) {
        Log.w("ReportHelper", JSON.toJSONString(response));
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
