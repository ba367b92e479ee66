package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The launch checks and the state they keep: privacy consent, launch flags, and whether ads are shown.
 */
public class ActivityChecks {

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_CONFIG_VALUE = "config_value";
    private static final String KEY_LAUNCH_TIME = "launch_time";
    private static final String KEY_LAUNCH_FLAG = "launch_flag";
    private static final String KEY_FOREGROUND = "foreground_flag";

    /**
     * Called once the privacy step has passed (straight on or through the dialog): remembers the agreement,
     * so the next start goes straight on. Right after the dialog it starts the services that waited for it.
     */
    public static void savePrivacyResult(Activity activity, boolean direct) {
        FlagStore.putBoolean(KEY_PRIVACY_AGREED, true);
        if (!direct) {
            ServiceInitializer.init();
        }
    }

    public static boolean isPrivacyAgreed() {
        return FlagStore.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /** A new user is one who has not yet agreed to the privacy terms. */
    public static boolean isNewUser(Application application) {
        return !isPrivacyAgreed();
    }

    public static void saveConfigValue(String value) {
        FlagStore.putString(KEY_CONFIG_VALUE, value);
    }

    public static void setLaunchTime(long time) {
        FlagStore.putLong(KEY_LAUNCH_TIME, time);
    }

    public static void setLaunchFlag(Context context, boolean flag) {
        FlagStore.putBoolean(KEY_LAUNCH_FLAG, flag);
    }

    public static void setForegroundFlag(Context context, boolean flag) {
        FlagStore.putBoolean(KEY_FOREGROUND, flag);
    }

    /** No ads (and none of the ad-side services) for a member or while the app is in audit mode. */
    public static boolean shouldSkipAd(Activity activity) {
        return FeatureFlags2.isVip || AppState.isAuditMode();
    }

    /** Nothing of the ad side, nor the clipboard SDK, before the privacy agreement, for a member or in audit mode. */
    public static boolean shouldSkip(Context context) {
        return !isPrivacyAgreed() || FeatureFlags2.isVip || AppState.isAuditMode();
    }

    /** The hot-start splash is skipped when there is no live activity to return to. */
    public static boolean shouldSkipLaunch(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static void init(Context context) {
    }

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** No activity, or one that is finishing or gone. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The VIP splash's name for {@link #savePrivacyResult}. */
    public static void updateVipFlag(Activity activity, boolean direct) {
        savePrivacyResult(activity, direct);
    }

    /** The VIP splash's name for {@link #shouldSkipAd}: no ads for a member or in audit mode. */
    public static boolean shouldOpenVip(Activity activity) {
        return shouldSkipAd(activity);
    }

    /** No ads for a member or in audit mode (as {@link #shouldSkip}). */
    public static boolean shouldSkipAds(Context context) {
        return shouldSkip(context);
    }

    /** The VIP splash's name for {@link #saveConfigValue}. */
    public static void saveVipToken(String token) {
        saveConfigValue(token);
    }

    /** The launch takes the default (first-run) path while the user has not yet agreed. */
    public static boolean isDefaultPath(Application application) {
        return isNewUser(application);
    }

    public static void setLaunched(Context context, boolean flag) {
        setLaunchFlag(context, flag);
    }

    public static void setLaunchState(String packageName, boolean flag) {
        FlagStore.putBoolean(KEY_FOREGROUND, flag);
    }

    public static void setLastLaunchTime(long time) {
        setLaunchTime(time);
    }

    public static boolean isDestroyed(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isSafe(Context context) {
        return shouldSkip(context);
    }
}
