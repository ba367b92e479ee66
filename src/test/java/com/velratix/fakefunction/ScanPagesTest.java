package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A 20-second scan counts up in 5 % steps, then opens the result page with its extras and closes. */
@RunWith(RobolectricTestRunner.class)
public class ScanPagesTest {

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication()); // the pages inject their route arguments
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Runs the page's 20-second scan; checks it counted to 100 % and opened the result page with its extras. */
    private Activity scans(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertTrue(activity.findViewById(R.id.ivBack).hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tvProgress)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralResultsPageActivity.class.getName(), next.getComponent().getClassName());
        // the three extras' keys and the last value are hidden (""), so the last one put is what is left
        assertEquals("", next.getStringExtra(""));
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void adCleanupMarksEachLoadingStepDone() {
        Activity activity = scans(AdCleanupActivity.class);
        for (int id : new int[] {R.id.ivLoading1, R.id.ivLoading2, R.id.ivLoading3}) {
            ImageView icon = activity.findViewById(id);
            assertEquals(R.drawable.ic_ad_jiaozai_y, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void apkCleanup() {
        scans(ApkCleanupActivity.class);
    }

    @Test
    public void bigDocuments() {
        scans(CleanBigDocumentsActivity.class);
    }
}
