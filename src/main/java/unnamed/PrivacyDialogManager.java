package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the privacy consent dialog until the user has agreed.
 */
public class PrivacyDialogManager {

    public static boolean shouldShowDialog(Activity activity) {
        return !ActivityChecks.isPrivacyAgreed();
    }

    public static void showStyledDialog(FragmentActivity activity, FragmentManager manager, PrivacyCallback callback) {
    }

    public abstract static class PrivacyCallback {
        public void onAgree() {
        }

        public void onDisagree() {
        }

        public void onUserAgreementClick() {
        }

        public void onPrivacyPolicyClick() {
        }

        public void onExitClick() {
        }
    }
}
