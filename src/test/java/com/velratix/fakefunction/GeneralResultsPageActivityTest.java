/*
 * Opens the result page with one text extra, checks that the title, content title and content
 * views all show it, and checks that the back view finishes the page. ARouter is set up before
 * each test and destroyed after it.
 */
package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result page shows its title and texts from the extras (all three keys are hidden, so one key here). */
@RunWith(RobolectricTestRunner.class)
public class GeneralResultsPageActivityTest {

    @Before
    public void setUp() {
        // Initialising ARouter before the activity is built means the page's argument injection
        // has a router to read the extras through.
        ARouter.init(RuntimeEnvironment.getApplication()); // the pages inject their route arguments
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void showsExtrasAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralResultsPageActivity.class)
                .putExtra("", "Ad cleanup");
        Activity activity = Robolectric.buildActivity(GeneralResultsPageActivity.class, intent).setup().get();
        // All three views are read from the same extra key, so each must show the one value put on
        // the intent.
        for (int id : new int[] {R.id.tvTitle, R.id.tvContentTitle, R.id.tvContent}) {
            assertEquals("Ad cleanup", ((TextView) activity.findViewById(id)).getText().toString());
        }
        activity.findViewById(R.id.tvBack).performClick();
        // isFinishing is true once finish() has been called, before Robolectric destroys the
        // activity.
        assertTrue(activity.isFinishing());
    }
}
