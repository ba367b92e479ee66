/*
 * Runs a blocking GET for the HttpClient's URL on the calling thread and wraps the status, status
 * message, body and the body's integer code in an HttpResponse. Android forbids network access on
 * the main thread, so callers must run it elsewhere.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs an HttpClient's request on the calling thread; null when no answer came.
 */
public class HttpExecutor {

    public static HttpResponse execute(HttpClient client) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(client.url).openConnection();
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(10_000);
            int status = conn.getResponseCode();
            // Statuses of 400 and up read the error stream, which can be null and then gives an
            // empty body.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = in == null ? "" : read(in);
            String message = conn.getResponseMessage();
            conn.disconnect();
            int serverCode = 0;
            try {
                JSONObject json = JSON.parseObject(body);
                // getIntValue gives 0 when code is missing. An empty body parses to null and also
                // gives 0.
                serverCode = json == null ? 0 : json.getIntValue("code");
            } catch (RuntimeException notJson) {
                serverCode = 0;
            }
            return new HttpResponse(status, message, body, serverCode);
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
