package unnamed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad framework's start-up configuration (the framework cannot be had here): a builder that
 * keeps each value the app sets under the setter's name (without "set"), and the app's three callbacks.
 */
public class AdSetup {

    public interface RequestHeaderProvider {
        JSONObject getHeaders();
    }

    public interface PrepareCallback {
        void onPrepare();
    }

    public interface ResultListener {
        void onResult(boolean success, String message);
    }

    public final Map<String, Object> values = new HashMap<>();
    public RequestHeaderProvider requestHeaderProvider;
    public PrepareCallback prepareCallback;
    public ResultListener resultListener;

    public static AdSetup builder() {
        return new AdSetup();
    }

    public AdSetup build() {
        return this;
    }

    public void setDebug(boolean value) { values.put("debug", value); }
    public void setTestEnv(boolean value) { values.put("testEnv", value); }
    public void setProductId(String value) { values.put("productId", value); }
    public void setAppKey(String value) { values.put("appKey", value); }
    public void setAppSecret(String value) { values.put("appSecret", value); }
    public void setUserId(String value) { values.put("userId", value); }
    public void setPlatform(String value) { values.put("platform", value); }
    public void setAppVersionName(String value) { values.put("appVersionName", value); }
    public void setChannel(String value) { values.put("channel", value); }
    public void setSubChannel(String value) { values.put("subChannel", value); }
    public void setAppVersionCode(int value) { values.put("appVersionCode", value); }
    public void setAppName(String value) { values.put("appName", value); }
    public void setShareAppId(String value) { values.put("shareAppId", value); }
    public void setShareAppSecret(String value) { values.put("shareAppSecret", value); }
    public void setThirdPartyAppId(String value) { values.put("thirdPartyAppId", value); }
    public void setEntryClass(Class<?> value) { values.put("entryClass", value); }
    public void setAutoInit(boolean value) { values.put("autoInit", value); }
    public void setLogEnabled(boolean value) { values.put("logEnabled", value); }
    public void setConfigKey(String value) { values.put("configKey", value); }
    public void setConfigValue(String value) { values.put("configValue", value); }
    public void setChannelFlag(int value) { values.put("channelFlag", value); }
    public void setExtraNames(java.util.List<String> value) { values.put("extraNames", value); }
    public void setCacheEnabled(boolean value) { values.put("cacheEnabled", value); }
    public void setOaidEnabled(boolean value) { values.put("oaidEnabled", value); }
    public void setDeviceIdEnabled(boolean value) { values.put("deviceIdEnabled", value); }
    public void setBaseUrl(String value) { values.put("baseUrl", value); }
    public void setBackupUrl(String value) { values.put("backupUrl", value); }

    public void setRequestHeaderProvider(RequestHeaderProvider provider) { requestHeaderProvider = provider; }
    public void setPrepareCallback(PrepareCallback callback) { prepareCallback = callback; }
    public void setResultListener(ResultListener listener) { resultListener = listener; }
}
