// Stand-in for the Shuzilm device-id SDK (not available here). Once initialised with a media id it
// answers (on the main thread) with this install's device id: a random id made once and kept in the
// app's preferences. Without a media id it answers an empty id. The HMS id is only answered on Huawei
// devices (where HMS would be); elsewhere that request gets no answer.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static String mediaId;
    private static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String id) {
        mediaId = id;
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        String id = TextUtils.isEmpty(mediaId) ? "" : deviceId(context, "open_anms_id");
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        String id = deviceId(context, "hms_open_anms_id");
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(id));
    }

    private static String deviceId(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm_stub", Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
