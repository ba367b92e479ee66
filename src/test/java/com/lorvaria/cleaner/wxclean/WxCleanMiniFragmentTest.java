/*
 * Starts the mini clean activity, advances the main looper past the animation delay, and checks
 * that the result view appears and that the size text has the expected form. It then clicks close
 * and checks that the activity finishes. Time moves only when the test idles the looper, so the
 * result view is still gone right after setup.
 */
package com.lorvaria.cleaner.wxclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.FeatureFlags2;

/** The WeChat mini clean spins, after 2.5 s slides away and shows the cleaned size; close ends the page. */
@RunWith(RobolectricTestRunner.class)
public class WxCleanMiniFragmentTest {

    @After
    public void tearDown() {
        // FeatureFlags2.enabled is static and outlives the test, so it is set back to true for
        // later tests in the same process.
        FeatureFlags2.enabled = true;
        ARouter.getInstance().destroy();
    }

    @Test
    public void animatesThenShowsItsResult() {
        WxCleanMiniActivity activity = Robolectric.buildActivity(WxCleanMiniActivity.class).setup().get();
        View result = activity.findViewById(R.id.result_view);
        assertEquals(View.GONE, result.getVisibility());
        // 3.5 s of looper time covers the 2.5 s delay with margin; idleFor runs every task that
        // falls due within that span, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, result.getVisibility());
        String size = ((TextView) ((ViewGroup) activity.findViewById(R.id.lottie_view)).getChildAt(0)).getText().toString();
        // The pattern takes one digit from 1 to 4, a dot and two decimals, for example "2.37GB";
        // the text itself is the failure message, so a mismatch shows what was displayed.
        assertTrue(size, size.matches("[1-4]\\.\\d\\dGB"));
        activity.findViewById(R.id.close_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
