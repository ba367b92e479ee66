/*
 * Requests the user-group switch over HTTP and passes its "value" field to a callback. Both the
 * success and the failure path call back once, and both may pass null, so callers must handle a
 * null value.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

/**
 * Fetches the user's group switch from the server and hands on its value.
 */
public class SwitchRequester {

    public static final String SWITCH_PATH = "tool-ad-service/api/userGroup/getUserGroup";
    private static final SwitchRequester INSTANCE = new SwitchRequester();

    public interface Callback {
        void onValue(String value);
    }

    public static SwitchRequester getInstance() {
        return INSTANCE;
    }

    public void request(Callback callback) {
        HttpClient2.get(ApiUrls.getUrl(SWITCH_PATH)).enqueue(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // An empty body gives null instead of a lookup on a null object.
                callback.onValue(data == null ? null : data.getString("value"));
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onValue(null);
            }
        });
    }
}
