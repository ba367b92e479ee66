package unnamed;

/**
 * {@link PrivacyLaunchHandler} under the VIP splash's names: {@code needShowPrivacy}, {@code onLaunchResult}
 * and {@code showPrivacyDialog(PrivacyResult)} are its three steps.
 */
public abstract class LaunchFlow extends PrivacyLaunchHandler {

    public abstract boolean needShowPrivacy();

    public abstract void showPrivacyDialog(PrivacyResult result);

    public abstract void onLaunchResult(boolean result);

    @Override
    public boolean shouldShowPrivacy() {
        return needShowPrivacy();
    }

    @Override
    public void showPrivacyDialog(PrivacyResultCallback callback) {
        showPrivacyDialog((PrivacyResult) callback::onResult);
    }

    @Override
    public void onPrivacyResult(boolean result) {
        onLaunchResult(result);
    }
}
