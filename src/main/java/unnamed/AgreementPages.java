package unnamed;

import android.app.Activity;

/**
 * Opens the user agreement and the privacy policy in the app's web page.
 */
public class AgreementPages {

    public static void openUserAgreement(Activity activity) {
    }

    public static void openPrivacyPolicy(Activity activity) {
    }
}
