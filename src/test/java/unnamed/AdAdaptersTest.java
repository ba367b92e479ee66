/*
 * Tests the ad adapters by the order of their callbacks. Each test gets a fresh activity, an item
 * whose ad id is "777", and a callback that appends event names to calls. The adapter loads, and
 * the main looper is idled so that posted results arrive before show. The video tests then tap the
 * last child of the overlay added to the activity's content. Because the recorded list is compared
 * in full, a callback that is extra, missing or out of order fails the test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
    /**
     * Callback names in the order they fired; JUnit builds a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdShow() { calls.add("show"); }
        @Override public void onVideoStart() { calls.add("start"); }
        @Override public void onPlayEnd() { calls.add("end"); }
        @Override public void onVideoComplete() { calls.add("complete"); }
        @Override public void onAdClosed() { calls.add("closed"); }
    };
    /**
     * Built in a field initializer, so each test has its own activity that is already set up.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private PositionConfigBean.PositionConfigItem item() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adId = "777";
        return item;
    }

    /** Taps the overlay's last line (its close) in the activity's content. */
    private void closeOverlay() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of content is the view added most recently; the cast fails if that view
        // is not a LinearLayout.
        LinearLayout page = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
        page.getChildAt(page.getChildCount() - 1).performClick();
    }

    @Test
    public void kuaishouFullScreenVideoLoadsShowsAndCloses() {
        KsFullScreenVideoAdAdapter adapter = new KsFullScreenVideoAdAdapter(activity, new AdConfig(), item(), callback, new AdStatistics(), "k");
        adapter.startLoad();
        // Lets the load's posted result reach the callback before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showAd(activity);
        closeOverlay();
        assertEquals(List.of("loaded", "start", "end", "closed"), calls);
        // The item's ad id ends up in the adapter's media extras under posId.
        assertEquals("777", adapter.mediaExtraInfo.get("posId"));
    }

    @Test
    public void baiduRewardVideoLoadsShowsAndCloses() {
        RewardVideoAdAdapter adapter = new RewardVideoAdAdapter(activity, new AdConfig(), item(), callback, new AdStatistics(), "b");
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isAdReady());
        adapter.show(activity);
        closeOverlay();
        assertEquals(List.of("loaded", "show", "complete", "closed"), calls);
    }

    @Test
    public void aFailedBaiduRewardVideoReadsAsNotReady() {
        RewardVideoAdAdapter adapter = new RewardVideoAdAdapter(activity, new AdConfig(), item(), callback, new AdStatistics(), "b");
        adapter.loadAd();
        adapter.show(activity); // before the load answers: the SDK reports a failure
        // A failure reported at show leaves the adapter reading as not ready.
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void fullScreenVideoAdapterShowsAnInterstitial() {
        // MMKV is initialised before this adapter is built.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        new FullScreenVideoAdapter(activity, new AdConfig(), item(), callback, new AdStatistics(), "f").show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is closed here, so only the load and show callbacks are expected.
        assertEquals(List.of("loaded", "show"), calls);
    }
}
