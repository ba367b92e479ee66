package unnamed;

/**
 * Stand-in for the ad framework's ad-mode configuration (its config host is not reachable here): the config
 * answers at once on the main thread, and the modes are plain switches, native ads on by default.
 */
public class AdManager {

    public interface ConfigCallback {
        void onConfigReady();
    }

    public static volatile boolean bannerOnlyMode;
    public static volatile boolean nativeAdEnabled = true;
    public static volatile boolean interstitialEnabled;
    public static volatile boolean videoAdEnabled;

    public static void requestConfig(ConfigCallback callback) {
        MainHandler.post(callback::onConfigReady);
    }

    public static boolean isBannerOnlyMode() {
        return bannerOnlyMode;
    }

    public static boolean isNativeAdEnabled() {
        return nativeAdEnabled;
    }

    public static boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public static boolean isVideoAdEnabled() {
        return videoAdEnabled;
    }
}
