/*
 * Tests AdCacheManager's static state: an in-memory position cache in front of MMKV storage, saved
 * show counters and show limits, ad source ids, the daily config and the session id. setUp
 * initialises MMKV and clears positionCache and showConfig, because both are static and would
 * otherwise carry over between tests. Writes made on ThreadUtils2's background are waited out with
 * drainBackground before they are read back.
 */
package unnamed;

import static org.junit.Assert.*;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdCacheManager.positionCache.evictAll();
        AdCacheManager.showConfig = null;
    }

    private static void drainBackground() throws InterruptedException {
        // Queues a task behind the earlier background writes and waits for it to run; this shows
        // that those writes are done only if the background runs tasks in the order they were
        // submitted.
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils2.runInBackground(done::countDown);
        // The wait has no timeout, so the test hangs if the queued task never runs.
        done.await();
    }

    @Test
    public void positionConfigIsStoredAndReadBackFromTheStore() throws Exception {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setStgId("stg-7");
        AdCacheManager.cachePosition("pos1", bean);
        drainBackground();
        // Emptying the in-memory copy makes the next read come from the store.
        AdCacheManager.positionCache.evictAll();

        PositionConfigBean read = AdCacheManager.getPositionConfig("pos1");
        assertEquals("stg-7", read.getStgId());
        // A config read back from the store is flagged as coming from cache, and its position id
        // is filled in from the key it was looked up by.
        assertTrue(read.isConfigFromCache());
        assertEquals("pos1", read.getAdPosId());
        assertEquals("stg-7", AdCacheManager.getStgId("pos1"));
        assertNull(AdCacheManager.getPositionConfig("unknown"));
    }

    @Test
    public void showCountersAndShowLimitAreSavedAndReadBack() throws Exception {
        AdCacheManager.TypeShowCountRecord counts = AdCacheManager.getTypeShowCount();
        counts.todayTypeShowCountMap.put(3, 5);
        AdCacheManager.saveTypeShowCount(counts);
        drainBackground();
        assertEquals(Integer.valueOf(5), AdCacheManager.getTypeShowCount().todayTypeShowCountMap.get(3));

        // With no show config saved, since showConfig is null after setUp, the limit reads as
        // reached.
        assertTrue(AdCacheManager.isShowLimitReached()); // nothing saved yet
        ShowLimitConfig config = new ShowLimitConfig();
        ShowLimitConfig.Item item = new ShowLimitConfig.Item();
        item.adPosId = "pos1";
        item.limit = 2;
        config.items = Collections.singletonList(item);
        AdCacheManager.saveShowConfig(config);
        assertFalse(AdCacheManager.isShowLimitReached());
        assertEquals(2, AdCacheManager.getShowConfig().items.get(0).limit);
    }

    @Test
    public void adSourcesDailyConfigAndSessionAreKept() {
        AdCacheManager.saveEncodedAdSources("[{\"platform\":\"csj\",\"appId\":\"a1\"}]");
        // An entry whose platform is "csj" is found under "CSJ".
        assertEquals("a1", AdCacheManager.getAdSourceIdMap().get("CSJ").appId);

        DailyConfig.DailyItem item = new DailyConfig.DailyItem();
        item.setStrategyId("s1");
        DailyConfig daily = new DailyConfig();
        daily.setDailyItems(new ArrayList<>(Collections.singletonList(item)));
        AdCacheManager.updateDailyConfig(daily);
        DailyConfig.DailyItem updated = new DailyConfig.DailyItem();
        updated.setStrategyId("s1");
        updated.setUrl("http://x/s1");
        // The update matches the stored item by strategy id s1 and replaces its url; the size
        // check below shows that no second item is added.
        AdCacheManager.updateDailyItem(updated);
        assertTrue(AdCacheManager.isAdAllowedToday());
        assertEquals("http://x/s1", AdCacheManager.getDailyConfig().getDailyItems().get(0).getUrl());
        assertEquals(1, AdCacheManager.getDailyConfig().getDailyItems().size());

        AdCacheManager.initSession();
        String session = AdCacheManager.getSessionId();
        // Calling initSessionId after initSession keeps the id that already exists.
        AdCacheManager.initSessionId();
        assertEquals(session, AdCacheManager.getSessionId());
    }
}
