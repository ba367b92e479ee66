/*
 * Drives the font-magnify page under Robolectric. Each test sets the write-settings app-op mode,
 * starts MagnifyActivity, lays out its list so that rows exist, and clicks one row's button. With
 * the op allowed, the test reads the system font_scale back and looks for the success dialog
 * fragment. With it refused, the test registers a fake settings activity so the permission intent
 * resolves, follows the activities the page starts, and feeds back a cancelled result. The main
 * looper is idled after each step so posted work has run before the asserts.
 */
package com.lorvaria.base.utils.magnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.R;
import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** A row's "设置" writes its paired font scale to font_scale; without the write-settings permission the guide and the dialog show. */
@RunWith(RobolectricTestRunner.class)
public class MagnifyTest {
    /**
     * Robolectric's application for this test; its AppOps, content resolver and package manager
     * shadows hold the state each test sets up.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the page with the write-settings access {@code mode} and taps row {@code row}'s button. */
    private FragmentActivity openAndChooseRow(int mode, int row) {
        // Set before the activity is built, so every write-settings check the page makes for this
        // app's uid and package sees this mode.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
        FragmentActivity activity = Robolectric.buildActivity(MagnifyActivity.class).setup().get();
        // Runs any main-thread work posted while the page started, before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rlv_tool);
        // Robolectric does no real layout pass, so the RecyclerView is measured and laid out by
        // hand in a 1000 by 3000 box. Without this, getChildAt(row) would find no attached rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // row is an index among the attached child views. It equals the adapter position here
        // because the list has not scrolled.
        list.getChildAt(row).findViewById(R.id.tv_setting).performClick();
        // Lets the work posted by the click (setting write, dialog, started activities) run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void chosenScaleIsWritten() throws Exception {
        FragmentActivity activity = openAndChooseRow(AppOpsManager.MODE_ALLOWED, 3); // 1.5倍, paired with font scale 1.2
        // A delta of 0 demands the exact float. Settings.System.getFloat throws if the key was
        // never written, hence the throws clause.
        assertEquals(1.2f, Settings.System.getFloat(app.getContentResolver(), "font_scale"), 0f);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("reading_font_setting_success_dialog"));
    }

    @Test
    public void refusedPermissionShowsTheGuideThenTheDialog() {
        // The component and filter below accept an ACTION_MANAGE_WRITE_SETTINGS intent with the
        // default category and a package: data URI, so such an intent resolves instead of finding
        // no activity.
        ComponentName page = new ComponentName("com.android.settings", "WriteSettings"); // the system's settings page
        IntentFilter filter = new IntentFilter(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(page, filter);
        // MODE_ERRORED makes the write-settings check fail, so clicking row 0 takes the permission
        // path.
        FragmentActivity activity = openAndChooseRow(AppOpsManager.MODE_ERRORED, 0);
        ShadowActivity shadow = shadowOf((Activity) activity);
        // Kept so the same for-result request can be answered later through receiveResult.
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The guide is only expected after the clock moves 500 ms, so it is started by delayed
        // work rather than inside the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FontSettingGuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A cancelled result with no data stands for returning from settings without granting.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The permission dialog is a child of the fragment tagged magnify_fragment, so it is
        // looked up in that fragment's child manager, not the activity's.
        Fragment magnify = activity.getSupportFragmentManager().findFragmentByTag("magnify_fragment");
        assertNotNull(magnify.getChildFragmentManager().findFragmentByTag("reading_font_permission_dialog"));
    }
}
