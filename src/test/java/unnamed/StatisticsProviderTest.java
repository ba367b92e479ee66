package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: the statistics class the ad SDK's service names is created once and kept. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsProviderTest {

    public static class SdkStatistics implements ThirdPartyStatistics {
    }

    @Test
    public void createsTheClassTheAdServiceNames() {
        ServiceManager.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            @Override
            public boolean isSceneAdParamEmpty() {
                return false;
            }

            @Override
            public Class<? extends ThirdPartyStatistics> getThirdPartyStatisticsClass() {
                return SdkStatistics.class;
            }
        });
        ThirdPartyStatistics statistics = StatisticsProvider.getStatistics();
        assertTrue(statistics instanceof SdkStatistics);
        assertSame(statistics, StatisticsProvider.getStatistics());
    }
}
