/*
 * Exercises the permission helpers through Robolectric shadows. A guide launch records its intent;
 * answerGuide builds PermissionGuideActivity from that intent and replays a permissions result.
 * Every callback appends to answers, so the order and value of each reply can be compared as one
 * list. Storage requests go through RequestPermissionUtil and its explanation dialog, reached via
 * ShadowDialog, and all-files access is switched through the AppOps shadow. AppState.areaType is a
 * static field shared by tests and is reset after each one.
 */
package com.lorvaria.base.utils.permission;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldaria.gtsenthra.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AppState;

/** Each permission call answers its callback: the guide's request, the storage request, all-files access. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test gets its own fully set-up host that can
     * start activities for result.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Callbacks append here in the order they fire; comparing whole lists makes an extra or
     * missing call fail.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @After
    public void tearDown() {
        // Put back after every test so the value written by the storage test does not carry into
        // later tests in the same process.
        AppState.areaType = "";
    }

    /** The guide started by the last call: shows its tip, asks, and is answered with {@code results} ({@code granted} granted). */
    private PermissionGuideActivity answerGuide(String granted, int... results) {
        // Takes the most recently started intent off Robolectric's record, which is the guide just
        // launched.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building from the recorded intent gives the guide the extras the launcher put in it.
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();
        // The request code and permission list come from the guide's own request, so the replayed
        // result matches it.
        ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
        // Granting in the shadow before the reply makes later permission checks see the grant;
        // null skips this for refused answers.
        if (granted != null) shadowOf(app).grantPermissions(granted);
        // Called directly, because Robolectric shows no system dialog and never answers a request
        // by itself.
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return guide;
    }

    private void setAllFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void guideAsksThenAnswers() {
        ArrayList<String> camera = new ArrayList<>(List.of(Manifest.permission.CAMERA));
        PermissionGuideActivity.launchWithPermissions(host, "tip", camera, (granted, p) -> answers.add(granted));
        PermissionGuideActivity guide = answerGuide(Manifest.permission.CAMERA, PERMISSION_GRANTED);
        assertEquals("tip", ((TextView) guide.findViewById(com.lorvaria.base.R.id.text)).getText().toString());
        assertTrue(guide.isFinishing());
        // Clears the record so the null check below only sees starts made by the second launch.
        shadowOf(app).clearNextStartedActivities();
        PermissionGuideActivity.launchWithPermissions(host, "tip", camera, (granted, p) -> answers.add(granted));
        assertEquals(List.of(true, true), answers); // the second answered at once
        // Null proves the second launch started no guide once CAMERA was already granted.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void guideClosedBeforeAnAnswerDropsItsCallback() {
        // Held in a variable so the static map can be checked for this exact instance afterwards.
        PermissionGuideActivity.ResultCallback callback = (granted, p) -> answers.add(granted);
        PermissionGuideActivity.launchWithPermissions(host, "tip", new ArrayList<>(List.of(Manifest.permission.CAMERA)), callback);
        ActivityController<PermissionGuideActivity> guide = Robolectric.buildActivity(PermissionGuideActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Back press followed by the rest of the lifecycle stands for the user leaving before any
        // result arrives.
        guide.get().onBackPressed();
        guide.pause().stop().destroy();
        // callbacks is a static map on the guide, so a leftover entry would outlive the destroyed
        // activity.
        assertFalse(PermissionGuideActivity.callbacks.containsValue(callback));
    }

    @Test
    public void storageRequestExplainsThenRefusesForADay() {
        AppState.areaType = "62";
        // A Kotlin function returning Unit must return Unit.INSTANCE when written as a Java
        // lambda.
        RequestPermissionUtil.INSTANCE.requestStoragePermission(host, ok -> { answers.add(ok); return Unit.INSTANCE; });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_permission_ok).performClick();
        // Two denied results, one per requested storage permission; null grants nothing.
        answerGuide(null, PERMISSION_DENIED, PERMISSION_DENIED);
        RequestPermissionUtil.INSTANCE.requestStoragePermission(host, ok -> { answers.add(ok); return Unit.INSTANCE; });
        assertEquals(List.of(false, false), answers);
        assertSame(dialog, ShadowDialog.getLatestDialog()); // no second prompt within the day
    }

    @Test
    public void allFilesAccessCancelledThenOpenedThenHeld() {
        ShadowEnvironment.addExternalDir("sdcard");
        // MODE_ERRORED means all-files access is not held, so the request shows its dialog.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        RequestPermissionUtil.INSTANCE.requestStorageManager(host, 1, ok -> { answers.add(ok); return Unit.INSTANCE; });
        Dialog cancelled = ShadowDialog.getLatestDialog();
        // Cancelling answers false, the first entry expected below.
        cancelled.findViewById(R.id.tv_permission_cancel).performClick();
        RequestPermissionUtil.INSTANCE.requestStorageManager(host, 1, ok -> { answers.add(ok); return Unit.INSTANCE; });
        Dialog confirmed = ShadowDialog.getLatestDialog();
        // Confirming opens the system settings screen and gives no answer yet.
        confirmed.findViewById(R.id.tv_permission_ok).performClick();
        assertFalse(cancelled.isShowing() || confirmed.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(1, settings.requestCode); // the caller's code
        // Once the op is allowed, the third call answers true at once. The list holds two entries,
        // so the confirm path added none.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        RequestPermissionUtil.INSTANCE.requestStorageManager(host, 1, ok -> { answers.add(ok); return Unit.INSTANCE; });
        assertEquals(List.of(false, true), answers);
    }
}
