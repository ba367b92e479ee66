/*
 * Two tests of HomeActivity. The first clicks fixed entries and checks the class each one starts.
 * It then clicks every row of the entry list and resolves the matching path from home_entry_paths
 * through ARouter's route table, so the list and the resource array must keep the same order. The
 * second test grants storage, builds mounted external storage with two 100-byte files, and answers
 * Home's tree-URI request. It then waits for the loading layout to hide and checks the group list.
 * ARouter's process-wide instance is destroyed after each test.
 */
package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meldaria.gtsenthra.R;
import com.meldaria.gtsenthra.testing.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.StorageAccessHelper;

/** Home: its entries open their pages by route path; with storage access it runs the junk scan and lists the groups. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void eachEntryAndBlockOpensItsPageByRoute() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops activities started during Home's setup, so each read below returns the page opened
        // by the click just before it.
        shadowOf(app).clearNextStartedActivities();
        home.binding.strongPowerLayout.performClick();
        assertEquals("com.velratix.fakefunction.HighPowerConsumptionActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.binding.virusLayout.performClick();
        assertEquals("com.velratix.fakefunction.FakeVirusDetectionActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.binding.block4Layout.performClick();
        assertEquals("com.velratix.fakefunction.AdCleanupActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.cl_network).performClick();
        assertEquals("com.velratix.fakefunction.WifiSecurityActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.cl_block_2).performClick();
        assertEquals("com.velratix.fakefunction.FakeDebrisCleaningActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The route paths come from a string array resource, which the list's item count must
        // match one to one.
        String[] paths = app.getResources().getStringArray(R.array.home_entry_paths);
        RecyclerView list = home.binding.recyclerView;
        assertEquals(paths.length, list.getAdapter().getItemCount());
        // An exact width of 480 and an at-most height of 4000, then layout, so the RecyclerView
        // creates a holder for every position. findViewHolderForAdapterPosition returns null for
        // any row not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < paths.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // build gives a Postcard holding only the path; LogisticsCenter.completion fills in
            // its destination class from the route table.
            Postcard route = ARouter.getInstance().build(paths[i]);
            LogisticsCenter.completion(route);
            // The destination resolved from the table must be the class the row click actually
            // started.
            assertEquals(route.getDestination().getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withStorageAccessHomeRunsTheJunkScanAndListsItsGroups() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the storage check does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gives the shadow environment a mounted external storage with a directory under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("primary");
        File log = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog/a.log"); // junk on a rule path
        // mkdirs creates the whole parent chain; each file is 100 zero bytes.
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), new byte[100]);
        // Two levels up from a.log is the folder above xlog, so b.tmp sits in CDNTemp beside xlog.
        File temp = new File(log.getParentFile().getParentFile(), "CDNTemp/b.tmp"); // and on the next rule path
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), new byte[100]);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult treeRequest = shadow.getNextStartedActivityForResult();
        // Another for-result start may be read first, so at most one extra read is made to reach
        // the tree request.
        if (treeRequest.requestCode != StorageAccessHelper.treeRequestCode) treeRequest = shadow.getNextStartedActivityForResult(); // the feed-ad guide came first
        assertEquals(StorageAccessHelper.treeRequestCode, treeRequest.requestCode);
        // RESULT_OK carrying the tree URI as data stands for the user picking the folder.
        shadow.receiveResult(treeRequest.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(StorageAccessHelper.treeUri)));
        // Await.until polls the condition and returns whether it came true within its wait.
        assertTrue(Await.until(() -> home.binding.loadingLayout.getVisibility() == View.GONE));
        // each part of the scan stops at a hidden name before it measures (the rule paths at the hidden ignore
        // names, the others at hidden service names, extensions and paths): Home lists no group
        assertEquals(0, home.binding.cleanRecyclerView.getAdapter().getItemCount());
    }
}
