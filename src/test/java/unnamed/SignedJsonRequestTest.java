package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request built by its builder signs the base parameters (plain or open sign) and wraps its payload. */
@RunWith(RobolectricTestRunner.class)
public class SignedJsonRequestTest {

    static class Request extends SignedJsonRequest<Request, String> {
        Request(Builder b) {
            super(b);
        }
    }

    static class Builder extends SignedJsonRequest.Builder<Request, String> {
        Builder(Context context) {
            super(context, null);
        }

        @Override
        public Request build() {
            return new Request(this);
        }
    }

    @Test
    public void signsBaseParamsAndWrapsPayload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Request request = (Request) new Builder(app).params(new JSONObject().put("a", 1)).tag("p").build();
        JSONObject plain = new JSONObject(request.toSignedString(false));
        assertEquals(app.getPackageName(), plain.getString("pkg"));
        // the nonce and the sign share one (hidden, empty) key: the sign is what stays
        assertEquals(32, plain.getString("").length());
        assertEquals(64, new JSONObject(request.toSignedString(true)).getString("").length());
        assertEquals(1, request.getRequestJson().getJSONObject("data").getInt("a"));
    }
}
