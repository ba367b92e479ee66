package unnamed;

import android.app.Activity;

/**
 * The privacy step of a launch: asks the user when needed, then hands on whether the launch went
 * straight on (true: agreed before, no dialog) or through the dialog (false: agreed just now, so the
 * first-run services start). Declining closes the launch page.
 */
public abstract class PrivacyLaunchHandler {

    public abstract boolean shouldShowPrivacy();

    public abstract void showPrivacyDialog(PrivacyResultCallback callback);

    public abstract void onPrivacyResult(boolean result);

    public abstract void loadAd();

    public void start(Activity activity) {
        if (!shouldShowPrivacy()) {
            onPrivacyResult(true);
            loadAd();
            return;
        }
        showPrivacyDialog(agreed -> {
            if (agreed) {
                onPrivacyResult(false);
                loadAd();
            } else {
                activity.finish();
            }
        });
    }
}
