/*
 * Fetches the common config with a GET through HttpClient2 and hands the outcome to one of two
 * caller callbacks. HttpClient2 posts both outcomes on the main thread, so these callbacks run
 * there.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

/**
 * Fetches the app's common config from the server.
 */
public class ConfigRequester {

    public static final String CONFIG_PATH = "tool-appbase-service/api/commonAppConfig/getAppCommonConfig";
    private static final ConfigRequester INSTANCE = new ConfigRequester();

    public interface Success {
        void onSuccess(JSONObject object);
    }

    public interface Failure {
        void onFailure(String error);
    }

    public static ConfigRequester getInstance() {
        return INSTANCE;
    }

    public void request(Success success, Failure failure) {
        HttpClient2.get(ApiUrls.getUrl(CONFIG_PATH)).enqueue(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                success.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The code and message are joined by one space, e.g. a 404 status gives "404 HTTP
                // 404".
                failure.onFailure(code + " " + msg);
            }
        });
    }
}
