package unnamed;

import android.app.Application;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

/**
 * Stand-in for the ad framework's set-up step (the framework cannot be had here): it keeps the app and its setup,
 * runs the app's prepare callback, asks the header provider for the request headers as a request would,
 * registers the framework's scene-ad service (answering from that setup, which names no statistics class),
 * and reports the set-up done to the app's result listener.
 */
public class AdSetupManager {

    public static volatile Application application;
    public static volatile AdSetup setup;
    public static volatile org.json.JSONObject headers;

    public static void setupAds(Application application, boolean debug, AdSetup adSetup) {
        AdSetupManager.application = application;
        setup = adSetup;
        if (adSetup.prepareCallback != null) adSetup.prepareCallback.onPrepare();
        if (adSetup.requestHeaderProvider != null) headers = adSetup.requestHeaderProvider.getHeaders();
        ServiceManager.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            @Override
            public boolean isSceneAdParamEmpty() {
                return adSetup.values.isEmpty();
            }

            @Override
            public Class<? extends ThirdPartyStatistics> getThirdPartyStatisticsClass() {
                return null;
            }
        });
        if (adSetup.resultListener != null) adSetup.resultListener.onResult(true, "set up");
    }
}
