package unnamed;

/**
 * The ad framework's listener for one ad: every callback its callers override, each empty by default.
 * Callers name it AdListener2 and SimpleAdListener too, and name several callbacks in more than one way
 * (shown: onAdShowed/onAdShown/onAdShowSuccess; exposure: onAdExposed/onAdImpression; clicked:
 * onAdClicked/onAdClick; show failure: onAdShowFailed/onAdShowError/onAdError): the framework calls each.
 */
public class AdEventListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdInfo(AdInfo adInfo) {
    }

    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    public void onAdShowSuccess() {
    }

    public void onAdExposed() {
    }

    public void onAdImpression() {
    }

    public void onAdShowFailed() {
    }

    public void onAdShowFailed(AdError error) {
    }

    public void onAdShowError(AdError error) {
    }

    public void onAdError(AdErrorInfo errorInfo) {
    }

    public void onAdClicked() {
    }

    public void onAdClick() {
    }

    public void onAdClosed() {
    }

    public void onAdFinished() {
    }

    public void onAdStart() {
    }

    public void onAdComplete() {
    }

    public void onSkippedVideo() {
    }
}
