package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldaria.gtsenthra.R;

/**
 * The links of the privacy dialog: the user agreement and the privacy policy, pages on the app's server
 * opened in the app's common web page.
 */
public class AgreementPages {

    static final String WEB_PAGE = "/app/CleanerCommonWebActivity";
    static final String USER_AGREEMENT_PATH = "agreement/user.html";
    static final String PRIVACY_POLICY_PATH = "agreement/privacy.html";

    public static void openUserAgreement(Activity activity) {
        open(activity, USER_AGREEMENT_PATH, R.string.privacy_user_agreement);
    }

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, PRIVACY_POLICY_PATH, R.string.privacy_policy);
    }

    private static void open(Activity activity, String path, int title) {
        ARouter.getInstance().build(WEB_PAGE)
                .withString("htmlUrl", ApiUrls.getUrl(path))
                .withString("mTitle", activity.getString(title))
                .navigation(activity);
    }
}
