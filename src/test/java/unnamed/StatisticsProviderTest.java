package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics choice asks the scene-ad service that the ad setup of the app's start registers; that setup names no statistics class, so the default is created once and kept. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsProviderTest {

    @Test
    public void theAppsAdSetupNamesNoStatisticsClassSoTheDefaultIsKept() {
        ThirdPartyStatistics statistics = StatisticsProvider.getStatistics();
        assertTrue(statistics instanceof DefaultStatistics);
        assertSame(statistics, StatisticsProvider.getStatistics());
    }
}
