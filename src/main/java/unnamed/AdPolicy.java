package unnamed;

import android.content.Context;

/**
 * Whether the splash shows no ad (members, audit mode).
 */
public class AdPolicy {

    public static boolean shouldSkipAd(Context context) {
        return ActivityChecks.shouldSkip(context);
    }
}
