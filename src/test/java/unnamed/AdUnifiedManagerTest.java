/*
 * Tests AdUnifiedManager against the stub app server and a placeholder render. The first test
 * starts AppServerStub with a fixed app-config response, then waits for the fetched values to show
 * up in preferences and in the ad ids. The second loads an ad into a container, checks the
 * rendered title, and closes the ad through the render's close view.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldaria.gtsenthra.R;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import server.AppServerStub;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdUnifiedManagerTest {

    @Test
    public void userGroupAndAdConfigFromTheServerAreStored() throws Exception {
        AppServerStub.start();
        // configValue is a JSON string inside JSON, hence the double escaping; it carries a
        // priority of 3 and a timeout of 4500.
        AppServerStub.override("tool-appbase-service/api/commonAppConfig/getAppCommonConfig",
                "{\"configValue\":\"{\\\"priority\\\":\\\"3\\\",\\\"timeout\\\":\\\"4500\\\"}\"}");
        try {
            // Before any fetch, the group ad id reads 20008.
            assertEquals("20008", AdUnifiedManager.INSTANCE.getGroupAdId());
            AdUnifiedManager.INSTANCE.fetchUserGroup();
            AdUnifiedManager.INSTANCE.fetchAppConfig();
            // The fetches finish asynchronously, so the test polls until the timeout of 4500 is
            // stored under the second key.
            AdTestSupport.await(() -> PrefTableUtil.RQ().getInt("KEY_AD_CONFIG_OVERTIME_2", 0) == 4500);
            AdTestSupport.await(() -> "30063".equals(AdUnifiedManager.INSTANCE.getGroupAdId()));
            assertEquals("30064", AdUnifiedManager.INSTANCE.getBannerAdId());
            // The priority of 3 is stored under the first key.
            assertEquals(3, PrefTableUtil.RQ().getInt("KEY_AD_CONFIG_OVERTIME_1", 0));
        } finally {
            // Stopped in finally, so a failed wait does not leave the stub running.
            AppServerStub.stop();
        }
    }

    @Test
    public void adIsLoadedShownInTheContainerThroughTheRenderAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AdUnifiedManager.INSTANCE.loadAd(activity, container, "40013", "", "HomeAdStyle");
        // Runs the posted work, so the render is attached before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        TextView title = container.findViewById(R.id.ad_render_title);
        assertEquals("Ad 40013 (placeholder)", title.getText().toString());
        container.findViewById(R.id.ad_render_close).performClick();
        assertEquals(View.GONE, container.getVisibility());
        // Closing hides the container and removes everything the render added.
        assertEquals(0, container.getChildCount());
    }
}
