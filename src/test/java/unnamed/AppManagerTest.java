/*
 * Exercises AppManager against a Robolectric package manager that holds two installed packages,
 * each with a 40-byte file under its external cache folder. Synchronous loads are read straight
 * back. Whitelist and uninstall work goes through the manager's worker thread, whose replies reach
 * a main-looper Handler registered as observer and are collected in messages. Tests therefore
 * drain the worker looper and then the main looper before asserting. The uninstall test also
 * drives the system dialog round trip by hand through the proxy activity.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.storage.StorageManager;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.appmanager.UninstallListenerProxyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private Application app;
    private AppManager manager;
    /**
     * Copies of every message the observer received, in arrival order; the tests read the last
     * one.
     */
    private final List<Message> messages = new ArrayList<>();
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CommonApp.getInstance().init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both packages are registered and given one junk file each, which is where the 40-byte
        // junk size asserted below comes from.
        for (String pkg : new String[]{"com.example.notes", "com.example.game"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            GarbageScanTest.write(new File(root, "Android/data/" + pkg + "/cache/c.tmp"), 40);
        }
        // Clearing the singleton makes getInstance build a fresh manager bound to this test's
        // Application instead of one left over from an earlier test.
        AppManager.instance = null;
        manager = AppManager.getInstance(app);
        manager.addObserver(new Handler(Looper.getMainLooper()) {
            // The Looper recycles a message once handleMessage returns, so a copy is kept rather
            // than msg itself.
            public void handleMessage(Message msg) { messages.add(Message.obtain(msg)); }
        });
    }

    private void idleWorker() {
        // The worker runs first, so anything it posts to the observer gets queued; the main looper
        // then delivers those posts. In the reverse order the replies would stay pending.
        shadowOf(manager.workerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppInfoBean app(String pkg) {
        return manager.findAppByPackage(pkg);
    }

    @Test
    public void listsUserAppsWithSizesAndJunk() {
        StorageStats stats = new StorageStats();
        // The app size is the sum of these three figures: 1000 + 200 + 30 = 1230.
        stats.codeBytes = 1000;
        stats.dataBytes = 200;
        stats.cacheBytes = 30;
        StorageStatsManager ssm = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(ssm).addStorageStats(StorageManager.UUID_DEFAULT, "com.example.notes", Process.myUserHandle(), stats);

        List<AppInfoBean> apps = manager.loadAppsSync(true, true, true, false);
        // Two installed packages plus the app under test itself.
        assertEquals(3, apps.size()); // with this app
        assertEquals(3, InstalledAppsProvider.INSTANCE.getInstalledPackages().size());
        assertEquals(1230, app("com.example.notes").getAppSize());
        assertEquals(40, app("com.example.game").getJunkSize());
        assertNotEquals(app("com.example.notes").getId(), app("com.example.game").getId());
    }

    @Test
    public void whitelistIsKeptAcrossLoads() {
        manager.loadAppsSync(true, false, false, false);
        manager.updateWhiteListByPackage("com.example.game");
        idleWorker();
        assertTrue(app("com.example.game").isInWhiteList());
        assertFalse(app("com.example.notes").isInWhiteList());
        // The whitelist update's reply is the last message the observer got, and its code is
        // checked as it stands.
        assertEquals(20303, messages.get(messages.size() - 1).what);
        manager.loadAppsSync(true, false, false, false);
        // A reload keeps the whitelist mark rather than clearing it.
        assertTrue(app("com.example.game").isInWhiteList());
    }

    @Test
    public void uninstallAsksTheSystemThenReportsTheAppsGone() {
        manager.loadAppsSync(true, false, false, false);
        ArrayList<AppInfoBean> apps = new ArrayList<>(List.of(app("com.example.notes"), app("com.example.game")));
        manager.uninstallApps(apps, false);
        idleWorker();
        // uninstallApps only starts the proxy activity, so the test builds that activity from the
        // captured intent and plays the system's part.
        Intent proxy = shadowOf(app).getNextStartedActivity();
        assertEquals(UninstallListenerProxyActivity.class.getName(), proxy.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(UninstallListenerProxyActivity.class, proxy).create().get();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("package:com.example.notes", ask.getDataString());
        // The package is removed before RESULT_OK comes back, so the later check finds it really
        // gone.
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        Intent ask2 = shadowOf(activity).getNextStartedActivityForResult().intent; // the user keeps the second app
        shadowOf(activity).receiveResult(ask2, Activity.RESULT_CANCELED, null);
        // After the answer for the last app, the proxy finishes.
        assertTrue(activity.isFinishing());

        // The main clock is advanced 3 s so work scheduled after the dialogs can run; the worker
        // is then drained so it posts its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleWorker();
        Message result = messages.get(messages.size() - 1);
        assertEquals(20601, result.what);
        // Only the confirmed, deleted app is reported; the cancelled one stays in the list.
        List<?> gone = (List<?>) result.obj;
        assertEquals(1, gone.size());
        assertNull(app("com.example.notes"));
        assertNotNull(app("com.example.game"));
    }

    @Test
    public void clearsTheListedAppsCaches() {
        // cleanAllListed works on appList, so the loaded list is stored there first.
        manager.appList = manager.loadAppsSync(true, false, false, false);
        assertTrue(manager.cleanAllListed());
        // The whole cache folder is removed, not just the file inside it.
        assertFalse(new File(root, "Android/data/com.example.notes/cache").exists());
        assertFalse(new File(root, "Android/data/com.example.game/cache/c.tmp").exists());
        manager.appList = new ArrayList<>();
        // With nothing listed, it reports false.
        assertFalse(manager.cleanAllListed());
    }
}
