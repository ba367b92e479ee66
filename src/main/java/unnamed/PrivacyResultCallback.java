package unnamed;

/**
 * The user's answer to the privacy dialog: true when agreed.
 */
public interface PrivacyResultCallback {

    void onResult(boolean agreed);
}
