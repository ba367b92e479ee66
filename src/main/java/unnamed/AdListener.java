package unnamed;

/** What an ad adapter reports about its ad (each callback empty unless overridden). Also named AdCallback. */
public interface AdListener {
    default void onAdLoaded() {
    }

    default void onAdShow() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoStart() {
    }

    default void onVideoEnd() {
    }

    default void onVideoComplete() {
    }

    default void onPlayEnd() {
    }

    default void onSkippedVideo() {
    }
}
