package unnamed;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether a local push may be shown at all: the user allows the app's notifications.
 */
public class ConditionChecker {

    public static boolean isSatisfied() {
        return NotificationManagerCompat.from(PackageNameHelper.getApplication()).areNotificationsEnabled();
    }
}
