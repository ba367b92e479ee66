/*
 * Checks that notifyDefault posts exactly two notifications: one with id 9966 and one under the
 * helper's group tag and base id. Both alive counters read 0 right after posting and 2 once the
 * main looper has advanced one second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

/** From notifyDefault (and notifyIfAllowed): the resident notification and the second one are posted, checked alive 1 s later. */
@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationHelperTest {

    @Test
    public void notifyDefaultPostsBothNotificationsAndCountsThemAlive() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first makes the set below hold only what notifyDefault itself posts.
        app.getSystemService(NotificationManager.class).cancelAll(); // the app's start posted its own flow notification
        ResidentNotificationHelper.getInstance().notifyDefault();

        // Keys join tag and id with "/", and the TreeSet makes the comparison independent of
        // posting order.
        Set<String> posted = new TreeSet<>();
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            posted.add(n.getTag() + "/" + n.getId());
        }
        assertEquals(Set.of("/9966", ResidentNotificationHelper.baseGroupKey + "/" + ResidentNotificationHelper.baseNotificationId), posted);
        // The counters are read before the one-second check has run, so they are still 0.
        assertEquals(0, AppSettings.getShowAliveCount());
        Loops.idle(Duration.ofSeconds(1));
        assertEquals(2, AppSettings.getShowAliveCount());
        assertEquals(2, AppSettings.getRefreshAliveCount());
    }
}
