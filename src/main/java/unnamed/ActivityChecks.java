package unnamed;

import android.app.Activity;

/**
 * The launch checks and the state they keep (this branch: the privacy consent only).
 */
public class ActivityChecks {

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    /**
     * Called once the privacy step has passed (straight on or through the dialog): remembers the agreement,
     * so the next start goes straight on.
     */
    public static void savePrivacyResult(Activity activity, boolean direct) {
        FlagStore.putBoolean(KEY_PRIVACY_AGREED, true);
    }

    public static boolean isPrivacyAgreed() {
        return FlagStore.getBoolean(KEY_PRIVACY_AGREED, false);
    }
}
