/*
 * Drives AppSettings' daily reset. A first checkDailyReset fixes the current window, and a second
 * call in the same window keeps the stored values. Moving lastResetTime back 24 hours makes the
 * next check clear the daily settings, leave setWallpaperNum2's value alone and record the new
 * reset time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings saved and read back under the callers' names; the daily values reset once a window changes. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void valuesSurviveTheSameWindowAndDailyOnesResetInTheNext() {
        AppSettings.checkDailyReset();
        AppSettings.setConfigFstProgress(false);
        AppSettings.setWallpaperEnabled(true);
        AppSettings.setUserToolClipboard(true);
        AppSettings.setQuickenPage(3);
        AppSettings.setSetWallpaperNum2(4L);

        AppSettings.checkDailyReset();
        assertTrue(AppSettings.isWallpaperEnabled());
        assertEquals(3, AppSettings.getQuickenPage());

        // A reset time a day earlier lies outside the current window, so the next check takes the
        // reset branch.
        AppSettings.INSTANCE.setLastResetTime(System.currentTimeMillis() - 24 * 3600_000L);
        AppSettings.checkDailyReset();
        assertFalse(AppSettings.isWallpaperEnabled());
        assertFalse(AppSettings.isUserToolClipboard());
        assertEquals(0, AppSettings.getQuickenPage());
        assertFalse(AppSettings.isConfigFstProgress());
        // This counter is not among the daily values, so 4 survives the reset.
        assertEquals(4L, AppSettings.getSetWallpaperNum2());
        assertTrue(TimeWindowChecker.INSTANCE.isSameDay(AppSettings.INSTANCE.getLastResetTime(), System.currentTimeMillis()));
    }
}
