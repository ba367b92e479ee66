/*
 * Builds request bodies. One holds the common parameters from ApiUrls plus the current
 * epoch-millis timestamp. The other is a wrapper that puts a JSON array or object under the single
 * key "data".
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies of the app's signed requests: the common parameters with a timestamp; the payload under "data".
 */
public class RequestParams {

    public static JSONObject createBaseParams(Context context) throws JSONException {
        JSONObject params = ApiUrls.getCommonParams(context);
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }

    public static JSONObject wrapArray(JSONArray array) {
        return wrap(array);
    }

    public static JSONObject wrapObject(JSONObject object) {
        return wrap(object);
    }

    private static JSONObject wrap(Object data) {
        JSONObject body = new JSONObject();
        // put throws only for a null key or a non-finite number, and neither can occur here, so
        // the exception is swallowed and the wrapper is returned.
        try {
            body.put("data", data);
        } catch (JSONException ignored) {
        }
        return body;
    }
}
