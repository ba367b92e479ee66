package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: a GET with query parameters, sent off the main thread; the server answers
 * {"code":0,"msg":..,"data":{..}} and the data (or the failure) comes back on the main thread.
 */
public class HttpClient2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Request newRequest(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private final Map<String, Object> params = new LinkedHashMap<>();

        Request(String url) {
            this.url = url;
        }

        public Request addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void enqueue(IResponse<JSONObject> response) {
            EXECUTOR.execute(() -> {
                String code;
                String msg;
                try {
                    Uri.Builder uri = Uri.parse(url).buildUpon();
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        uri.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
                    try {
                        code = String.valueOf(connection.getResponseCode());
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            JSONObject body = JSON.parseObject(read(connection.getInputStream()));
                            if (body.getIntValue("code") == 0) {
                                JSONObject data = body.getJSONObject("data");
                                MAIN.post(() -> response.onSuccess(data));
                                return;
                            }
                            code = body.getString("code");
                        }
                        msg = connection.getResponseMessage();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    code = "-1";
                    msg = e.toString();
                }
                String failCode = code;
                String failMsg = msg;
                MAIN.post(() -> response.onFailure(failCode, failMsg));
            });
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = input.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
