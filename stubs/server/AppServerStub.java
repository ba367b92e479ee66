package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server (not the real one): an HTTP server on 127.0.0.1 that answers each path
 * with {@code {"code":200,"msg":"success","data":<the path's entry>}} from the data file
 * {@code stubs/server-data.json} (or the file in -Dapp.server.data); an unknown path gets 404. It binds the
 * port of the setting app.api.base when that is set, else a free port, and then points app.api.base at
 * itself. The VIP state it serves is always "not a member"; only tests change an answer ({@link #override}).
 * The entry under "" (the base address) is the push list: the app asks for it at a hidden (empty) path.
 */
public final class AppServerStub {

    private static HttpServer server;
    private static final Map<String, Object> overrides = new HashMap<>();
    private static final Map<String, Integer> hits = new HashMap<>();

    private AppServerStub() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            String base = System.getProperty("app.api.base");
            int port = base == null ? 0 : URI.create(base).getPort();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", AppServerStub::answer);
            server.start();
            System.setProperty("app.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty("app.api.base");
    }

    public static synchronized void stop() {
        overrides.clear();
        hits.clear();
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** For tests only: answer {@code path} with {@code dataJson} instead of the data file's entry. */
    public static synchronized void override(String path, String dataJson) {
        overrides.put(path, JSON.parse(dataJson));
    }

    /** How many requests came for {@code path} since the start. */
    public static synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Object data;
        synchronized (AppServerStub.class) {
            hits.merge(path, 1, Integer::sum);
            data = overrides.containsKey(path) ? overrides.get(path) : load().get(path);
        }
        byte[] body = new byte[0];
        if (data != null) {
            JSONObject envelope = new JSONObject(true);
            envelope.put("code", 200);
            envelope.put("msg", "success");
            envelope.put("data", data);
            body = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(data != null ? 200 : 404, data != null ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject load() throws IOException {
        String file = System.getProperty("app.server.data", "stubs/server-data.json");
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }
}
