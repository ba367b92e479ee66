/*
 * await checks a condition every 20 ms for up to 5 s, idling the Robolectric main looper between
 * checks so that posted callbacks can set the state being waited for. serve binds to loopback on a
 * free port and answers fixed bodies, and base gives the root address that tests add their paths
 * to.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** Test helpers: waiting for background work, and a tiny local HTTP server standing for the app's server. */
final class AdTestSupport {

    static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is set once at the start; an exception thrown by the condition ends the
        // wait and passes out of await.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Serves each path's body; returns the server (base address http://127.0.0.1:port/). */
    static HttpServer serve(String... pathsAndBodies) throws Exception {
        // Port 0 lets the system choose a free port, which base reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Arguments are taken in pairs, path and then body.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
            server.createContext(pathsAndBodies[i], ex -> {
                // The content length sent is the body's byte count, not its string length.
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
        }
        server.start();
        return server;
    }

    static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
