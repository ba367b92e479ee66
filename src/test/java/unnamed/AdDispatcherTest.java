/*
 * Tests how AdDispatcher hands a loader to a slot that is waiting for one. Sources register with a
 * single dispatcher, and the slot's callback gets nothing until the last source has answered, then
 * receives the highest-scoring loader. A dispatcher event with code 3 gives its loader both to the
 * other source and to the slot.
 */
package unnamed;

import static org.junit.Assert.*;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    @Test
    public void slotGetsTheBestScoringLoaderOnceAllSourcesAreReady() {
        AdDispatcher dispatcher = new AdDispatcher("pos");
        AdSource low = new AdSource("low", dispatcher, null);
        AdSource high = new AdSource("high", dispatcher, null);
        AdSource none = new AdSource("none", dispatcher, null);
        AtomicReference<AdLoader> loaded = new AtomicReference<>();
        AdSource slot = new AdSource("slot", dispatcher, loaded::set);

        // Against low's 2, high with 9 is the loader expected to reach the slot.
        low.setLoader(new AdLoader("l", "low", 2));
        high.setLoader(new AdLoader("h", "high", 9));
        slot.setLoaded();
        assertNull(loaded.get()); // "none" has not answered yet
        // A null loader still counts as an answer; it is the last one missing, so the slot is
        // served.
        none.setLoader(null);
        assertEquals("h", loaded.get().getId());
    }

    @Test
    public void loaderCommandGivesEverySourceTheLoader() {
        AdDispatcher dispatcher = new AdDispatcher("pos");
        AdSource a = new AdSource("a", dispatcher, null);
        AtomicReference<AdLoader> loaded = new AtomicReference<>();
        AdSource slot = new AdSource("slot", dispatcher, loaded::set);
        slot.setLoaded();
        // Event code 3 carries the loader that is handed out.
        dispatcher.handleEvent(3, new AdLoader("x", "x", 1), null);
        assertTrue(a.getStatus().hasLoader());
        assertEquals("x", loaded.get().getId());
    }
}
