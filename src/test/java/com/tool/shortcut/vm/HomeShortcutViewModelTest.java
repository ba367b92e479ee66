/*
 * Drives the shortcut view model's ad flow in a plain activity and records every state that its
 * LiveData posts. With consent stored, it checks the states as the banner and feed ads show and
 * again after both close views are clicked. It then creates one dynamic and one pinned shortcut. A
 * second test without consent expects one state and nothing else.
 */
package com.tool.shortcut.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityChecks;

/** The banner and feed ads show (state DISMISS), closing both ends the flow (DISMISS_ONCE), as does a flow with the ads off; shortcuts are created. */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutViewModelTest {

    @Test
    public void adFlowPostsItsStatesAndShortcutsAreCreated() {
        ActivityChecks.savePrivacyResult(null, true); // no ads before consent
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Both slots are added to the content frame so that the ad views placed in them are
        // attached to a window and can be clicked.
        FrameLayout banner = new FrameLayout(activity), feed = new FrameLayout(activity);
        content.addView(banner);
        content.addView(feed);
        HomeShortcutViewModel model = new HomeShortcutViewModel();
        List<Integer> states = new ArrayList<>();
        // observeForever needs no lifecycle owner and receives each value that reaches the
        // observer, in order.
        model.getState().observeForever(states::add);

        model.startAdFlow(activity, banner, feed);
        // Runs the posted tasks so that the states posted from the flow reach the observer before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one state is expected while both ads show, not only a last one.
        assertEquals(List.of(HomeShortcutViewModel.AD_STATE_DISMISS), states);
        assertEquals(View.VISIBLE, banner.getVisibility());
        for (ViewGroup slot : List.of(banner, feed)) {
            ArrayList<View> close = new ArrayList<>();
            // Close buttons are found by content description "close", and the first match in each
            // slot is clicked; get(0) throws if a slot has none.
            slot.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            close.get(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last state is checked here, since the close clicks may post others before it.
        assertEquals(HomeShortcutViewModel.AD_STATE_DISMISS_ONCE, (int) states.get(states.size() - 1));
        assertEquals(View.GONE, banner.getVisibility());

        model.createShortcut("Clean", "clean");
        // The shortcut created before the flag is set ends up dynamic, and the one created after
        // it is pinned, as the next assertions check.
        model.setShortcutPinnedFlag(true);
        model.createShortcut("Boost", "boost");
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        assertEquals("clean", manager.getDynamicShortcuts().get(0).getId());
        List<String> pinned = new ArrayList<>();
        for (ShortcutInfo info : manager.getPinnedShortcuts()) pinned.add(info.getId());
        assertTrue(pinned.contains("boost"));
    }

    @Test
    public void withTheShortcutsAdsOffTheAdFlowEndsAtOnce() {
        // no consent yet, so ShortcutConfig.isAdEnabled() is false and neither ad is requested
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeShortcutViewModel model = new HomeShortcutViewModel();
        List<Integer> states = new ArrayList<>();
        model.getState().observeForever(states::add);
        model.startAdFlow(activity, new FrameLayout(activity), new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // A single DISMISS_ONCE and nothing before it: the flow ends without any ad being shown.
        assertEquals(List.of(HomeShortcutViewModel.AD_STATE_DISMISS_ONCE), states);
    }
}
