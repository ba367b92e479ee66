/*
 * Checks, under Robolectric, that starting the Application leaves the ad framework configured.
 * AdSetupManager must hold that same Application and an AdSetup whose values carry the version
 * code, name, channel and entry class, plus headers naming the package, and the push service must
 * report itself started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.noah.tool.launch.PushServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application's start builds the ad framework's setup through AppDelegate and hands it to the framework. */
@RunWith(RobolectricTestRunner.class)
public class AppDelegateTest {

    @Test
    public void applicationStartSetsUpAdFramework() throws Exception {
        // Robolectric has already created this Application and run its onCreate before the test
        // body, so every assert reads only what that start recorded.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AdSetupManager.application);
        AdSetup setup = AdSetupManager.setup;
        assertEquals(105, setup.values.get("appVersionCode"));
        assertEquals("手机清理", setup.values.get("appName"));
        assertEquals(AppContext.getChannel(), setup.values.get("channel"));
        assertEquals(EntryComponent.class, setup.values.get("entryClass"));
        assertEquals(app.getPackageName(), AdSetupManager.headers.getString("pkg"));
        assertTrue(PushServiceImpl.o0OoOo0.started);
    }
}
