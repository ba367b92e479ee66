/*
 * get, newRequest and request all build the same Request, which collects query parameters until
 * enqueue or send runs it. enqueue builds the full URL on the caller's thread and then fetches on
 * a shared pool thread. It checks the HTTP status first, then the envelope code, and then parses
 * data into the type that dataType reads from the callback's class. Each outcome is posted to the
 * main looper.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP client: a GET on a pool thread; the server answers {@code {code, msg, data}}, code 200
 * is success. {@code data} is parsed into the type argument the callback gives {@link IResponse}; the
 * answer comes back on the main thread.
 */
public class HttpClient2 {

    public static final int CODE_SUCCESS = 200;
    /**
     * A cached pool reuses idle threads and makes new ones as needed, so concurrent requests do
     * not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Request get(String url) {
        return new Request(url);
    }

    /**
     * Same as get; the three factories differ only in name.
     */
    public static Request newRequest(String url) {
        return new Request(url);
    }

    public static Request request(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        /**
         * Parameters keep the order they were added; a repeated key overwrites the earlier value
         * and keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        Request(String url) {
            this.url = url;
        }

        public Request addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public <T> void send(IResponse<T> callback) {
            enqueue(callback);
        }

        public <T> void enqueue(IResponse<T> callback) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // String.valueOf turns a null value into "null"; Uri.Builder encodes keys and
                // values.
                builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            String target = builder.build().toString();
            // Everything from here runs on a pool thread, so enqueue returns at once.
            EXECUTOR.execute(() -> {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                    conn.setConnectTimeout(10_000);
                    conn.setReadTimeout(10_000);
                    int status = conn.getResponseCode();
                    // Any status outside 200 to 299 fails with the status as the code. For
                    // example, 404 gives code "404" and message "HTTP 404".
                    if (status / 100 != 2) {
                        conn.disconnect();
                        deliverFailure(callback, String.valueOf(status), "HTTP " + status);
                        return;
                    }
                    String body = read(conn.getInputStream());
                    conn.disconnect();
                    // If the body is not JSON, or parses to null, the exception that follows lands
                    // in the catch as code "-1".
                    JSONObject envelope = JSON.parseObject(body);
                    String code = envelope.getString("code");
                    // A missing msg becomes the text "null".
                    String msg = String.valueOf(envelope.getString("msg"));
                    // The code is compared as text, so a number 200 and a string "200" both pass.
                    // A missing code fails with a null code.
                    if (!String.valueOf(CODE_SUCCESS).equals(code)) {
                        deliverFailure(callback, code, msg);
                        return;
                    }
                    Object data = envelope.get("data");
                    // data is written back to JSON text and parsed into the callback's type. A
                    // missing or null data gives onSuccess(null).
                    T value = data == null ? null : JSON.parseObject(JSON.toJSONString(data), dataType(callback.getClass()));
                    MAIN.post(() -> callback.onSuccess(value));
                } catch (Exception e) {
                    // Network, parsing and type errors all become code "-1", with the exception's
                    // text as the message.
                    deliverFailure(callback, "-1", String.valueOf(e));
                }
            });
        }

        private static void deliverFailure(IResponse<?> callback, String code, String msg) {
            MAIN.post(() -> callback.onFailure(code, msg));
        }
    }

    /** The T of IResponse<T> as the callback's class declares it; Object when it gives none. */
    static Type dataType(Class<?> cls) {
        // Walks from the callback's class up through its superclasses and checks the interfaces
        // each one declares directly. An anonymous IResponse<Foo> is found this way, and so is a
        // subclass of a class that implements it.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // Only a concrete class or a parameterized type is used. A type variable or
                    // wildcard, such as a generic helper passing IResponse<T> along, falls back to
                    // Object.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads until read returns -1 at end of stream.
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The body is decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }
}
