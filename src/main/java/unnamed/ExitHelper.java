package unnamed;

import android.app.Activity;

/**
 * {@link AgreementPages} under the VIP splash's name, with its exit: leaving the privacy dialog closes the app's pages.
 */
public class ExitHelper extends AgreementPages {

    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
