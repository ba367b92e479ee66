/*
 * Robolectric tests that build a real AppCompatActivity and check the base module's dialogs and
 * views. The tests confirm that button clicks reach their listeners and that the permission dialog
 * closes after its action. They also confirm that the loading overlay is attached only once, and
 * that the fake status bar and watermark take their values from StatusBarUtils and
 * DeviceIdProvider. Clicks go into a list that each test checks in order.
 */
package com.lorvaria.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.base.R;
import com.lorvaria.base.utils.magnify.view.FakeStatusBar;
import com.lorvaria.base.utils.magnify.view.WaterMarkView;
import com.lorvaria.base.view.LoadWaitTipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceIdProvider;
import unnamed.StatusBarUtils;

/** Each dialog and view shows and reports its clicks. */
@RunWith(RobolectricTestRunner.class)
public class DialogsViewsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and an empty
     * click list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void confirmDialogReportsBothButtonsAndHidesAMissingTitle() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(activity);
        dialog.setBtnAText("A");
        dialog.setBtnBText("B");
        dialog.setListener(new CommonConfirmDialog.ConfirmClickListener() {
            public void onBtnAClick() { clicks.add("A"); }
            public void onBtnBClick() { clicks.add("B"); }
        });
        dialog.show();
        // No title was set, so the title view must be GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.business_common_confirm_title).getVisibility());
        dialog.findViewById(R.id.business_common_confirm_dialog_btn_a).performClick();
        dialog.findViewById(R.id.business_common_confirm_dialog_btn_b).performClick();
        assertEquals(List.of("A", "B"), clicks);
        // Clicking either button does not dismiss this dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void scanPermissionDialogOpensThePermissionAndCloses() {
        ScanPermissionDialog dialog = new ScanPermissionDialog(activity, () -> clicks.add("open"));
        dialog.show();
        dialog.findViewById(R.id.tv_permission_confirm).performClick();
        assertEquals(List.of("open"), clicks);
        // Unlike the confirm dialog, this dialog's confirm button dismisses it after running the
        // action.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingOverlayCoversTheContentOnceThenHides() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        LoadWaitTipView tip = new LoadWaitTipView(activity);
        tip.show();
        // The second show must not add another overlay; the child count below confirms that only
        // one is attached.
        tip.show();
        // Runs the work posted to the main thread, so any deferred attach has finished before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(tip, content.findViewWithTag(LoadWaitTipView.class.getName()));
        assertEquals(1, content.getChildCount());
        tip.hide();
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void statusBarSpacerAndWatermarkText() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FakeStatusBar bar = new FakeStatusBar(activity);
        // The bar is added at 1×1 so the checks prove it sets its own height to the status bar
        // height and its own width to match its parent.
        content.addView(bar, new FrameLayout.LayoutParams(1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StatusBarUtils.getStatusBarHeight(activity.getResources()), bar.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bar.getLayoutParams().width);
        String id = DeviceIdProvider.getDeviceId(activity);
        // The watermark text is the last eight characters of the device id.
        assertEquals(id.substring(id.length() - 8), new WaterMarkView(activity).getText().toString());
    }
}
