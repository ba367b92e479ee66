package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.UUID;

/** Reports the ad service's errors (to the log: the report server is not part of the app) and makes session ids. */
public class ReportHelper {

    public static void report(AdResponse response) {
        Log.w("ReportHelper", JSON.toJSONString(response));
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
