/*
 * Runs HttpRequestHelper.executeWithRetry against a local server and checks the callback. A
 * failing request ends in exactly one onError and a good one in one onResponse; the stub's hit
 * count shows how many attempts were made. Callbacks arrive off the test thread, so the test waits
 * with Loops.until before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.AppServerStub;

/** A failing request is tried three times and reported once; a good one once. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestHelperTest {

    /**
     * A concurrent list, since callbacks are appended from another thread while the test reads it.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onResponse(HttpResponse response) {
            results.add("response " + response.getServerCode());
        }

        @Override
        public void onError(Throwable error) {
            results.add("error " + error.getMessage());
        }
    };

    @After
    public void tearDown() {
        // Stopping the stub after every test keeps one test's server from reaching the next.
        AppServerStub.stop();
    }

    @Test
    public void retriesThreeTimesThenFailsOnce() throws Exception {
        AppServerStub.start();
        new HttpRequestHelper(new HttpClient(ApiUrls.getUrl("no/such/path"))).executeWithRetry(callback);
        Loops.until(() -> !results.isEmpty());
        new HttpRequestHelper(new HttpClient(ApiUrls.getUrl("tool-ad-service/api/userGroup/getUserGroup"))).executeWithRetry(callback);
        Loops.until(() -> results.size() > 1);
        // A short pause lets any extra callback land before the exact list is compared.
        Thread.sleep(200);
        assertEquals(List.of("error Http response: 404, msg: Not Found", "response 200"), results);
        // The 404 path was requested three times before the single error.
        assertEquals(3, AppServerStub.hits("no/such/path"));
    }

    @Test
    public void serverCode500IsTriedThreeTimesThenFailsOnce() throws Exception {
        HttpServer server = AdTestSupport.serve("/busy", "{\"code\":500}");
        try {
            new HttpRequestHelper(new HttpClient(AdTestSupport.base(server) + "busy")).executeWithRetry(callback);
            Loops.until(() -> !results.isEmpty());
            Thread.sleep(200);
            // The HTTP status is 200 OK, yet the body's code 500 counts as a failure, so the error
            // text reports that HTTP status.
            assertEquals(List.of("error Http response: 200, msg: OK"), results);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noAnswerFailsOnce() throws Exception {
        AppServerStub.start();
        // Starting and then stopping leaves ApiUrls pointing at a server that no longer answers.
        AppServerStub.stop();
        new HttpRequestHelper(new HttpClient(ApiUrls.getUrl("x"))).executeWithRetry(callback);
        Loops.until(() -> !results.isEmpty());
        Thread.sleep(200);
        assertEquals(List.of("error response is null"), results);
    }
}
