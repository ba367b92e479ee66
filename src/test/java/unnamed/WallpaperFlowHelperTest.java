/*
 * Fetches the plaque config over real HTTP from AppServerStub, which is started before and stopped
 * after each test, and checks the switches the helper stores. The default response reports success
 * and leaves the wallpaper and flow switches on. Overriding the path with a single entry changes
 * what the getters return. An empty list and a stopped server each report onFailure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.AppServerStub;

/** The switches come from the server stand-in over real HTTP and are read back under the splash's names. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFlowHelperTest {

    /**
     * The endpoint path whose response override replaces.
     */
    private static final String PATH = "tool-step-service/api/newCash/getTablePlaqueConfig";
    /**
     * Each fetch appends its outcome name here, and await watches the list grow.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppServerStub.start();
    }

    @After
    public void tearDown() {
        AppServerStub.stop();
    }

    @Test
    public void fetchStoresSwitchesServedByTheServer() throws Exception {
        WallpaperFlowHelper.fetchPlaqueConfig(results::add);
        await();
        assertEquals("onSuccess", results.get(0));
        assertTrue(WallpaperFlowHelper.isWallpaperActive());
        assertTrue(WallpaperFlowHelper.isFlowEnabled());

        // With only this one entry served, the wallpaper-set switch reads false and the new-user
        // flow reads true.
        AppServerStub.override(PATH, "[{\"functionType\":7100}]");
        WallpaperFlowHelper.fetchPlaqueConfig(results::add);
        await();
        assertFalse(WallpaperFlowHelper.isWallpaperSet());
        assertTrue(WallpaperFlowHelper.isNewUserFlow());
    }

    @Test
    public void emptyListOrUnknownPathFails() throws Exception {
        AppServerStub.override(PATH, "[]");
        WallpaperFlowHelper.fetchPlaqueConfig(results::add);
        await();
        // Stopping the server makes the second fetch fail as well, giving two failures in order.
        AppServerStub.stop();
        WallpaperFlowHelper.fetchPlaqueConfig(results::add);
        await();
        assertEquals(List.of("onFailure", "onFailure"), results);
    }

    /**
     * Polls until the callback has added one more result than before, so each fetch is awaited on
     * its own.
     */
    private void await() throws InterruptedException {
        int before = results.size();
        Loops.until(() -> results.size() > before);
    }
}
