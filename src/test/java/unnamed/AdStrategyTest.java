/*
 * Tests the ad strategy pipeline. A response is parsed from JSON into the protobuf type and
 * converted to DailyConfig. A daily item that has only a url is fetched from a local HTTP server,
 * converted, and written back into the cached daily config. setUp initialises MMKV and clears the
 * AdStrategyManager singleton, so each test builds a fresh one.
 */
package unnamed;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyTest {
    /**
     * One price table whose decimal values, 9.7, 2.2 and 5.5, let the tests see how conversion
     * turns them into whole numbers.
     */
    private static final String TABLE = "{\"abscissa\":1,\"bidPriceHigh\":9.7,\"bidPriceLow\":2.2,\"adPlatforms\":[\"csj\"],"
            + "\"autoStrategyDetails\":[{\"ecpmGapHigh\":5.5,\"ecpmGapLow\":1,\"ordinate\":2,\"probability\":0.5}]}";

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdStrategyManager.instance = null;
    }

    @Test
    public void strategyResponseConvertsToDailyConfig() throws Exception {
        String json = "{\"flash\":[{\"autoStrategyId\":\"f1\",\"adPositionType\":2,\"adAutoStrategyTables\":[" + TABLE + "]}],"
                + "\"addr\":[{\"autoStrategyId\":\"d1\",\"adPositionType\":3,\"url\":\"http://h/d1\"}]}";
        // The protobuf type is read here from the bytes of a JSON string.
        DailyConfig config = AdStrategyConverter.parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse
                .parseFrom(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))));

        DailyConfig.PriceGroup group = config.getFlashItems().get(0).getGroups().get(0);
        // 9.7 becomes 9 and 5.5 becomes 5, so fractions are cut off rather than rounded.
        assertEquals(9, group.bidPriceHigh);
        assertEquals(5, group.items.get(0).ecpmGapHigh);
        assertEquals("csj", group.adPlatforms.get(0));
        assertEquals("http://h/d1", config.getDailyItems().get(0).getUrl());
        // An addr entry that has no tables converts to an item with a null group list.
        assertNull(config.getDailyItems().get(0).getGroups());
    }

    @Test
    public void missingStrategyIsFetchedFromTheServerConvertedAndCached() throws Exception {
        // Serves the d1 table at the path that the daily item's url points to.
        HttpServer server = AdTestSupport.serve("/strategy/d1",
                "{\"autoStrategyId\":\"d1\",\"adPositionType\":3,\"adAutoStrategyTables\":[" + TABLE + "]}");
        try {
            String url = AdTestSupport.base(server) + "strategy/d1";
            DailyConfig config = JSON.parseObject("{\"dailyItems\":[{\"strategyId\":\"d1\",\"url\":\"" + url + "\"}]}", DailyConfig.class);
            AdCacheManager.updateDailyConfig(config);

            AtomicReference<List<DailyConfig.DailyItem>> answered = new AtomicReference<>();
            // The answer arrives during the call, before the fetch completes, and holds the one
            // item.
            AdStrategyManager.getInstance().resolveStrategies(config.getDailyItems(), answered::set);
            assertEquals(1, answered.get().size());

            // The converted groups are stored later, so the test polls until the cached item has
            // them.
            AdTestSupport.await(() -> AdCacheManager.getDailyConfig().getDailyItems().get(0).getGroups() != null);
            DailyConfig.DailyItem cached = AdCacheManager.getDailyConfig().getDailyItems().get(0);
            // 2.2 becomes 2, and the url is kept through the update.
            assertEquals(2, cached.getGroups().get(0).bidPriceLow);
            assertEquals(url, cached.getUrl());
            assertEquals(1, answered.get().size());
            assertNotNull(AdStrategyManager.getInstance().getCachedFile("d1"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }
}
