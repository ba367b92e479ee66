package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.lorvaria.base.CommonApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class GarbageScanTest {
    private Application app;
    private final CountDownLatch finished = new CountDownLatch(1);
    private final AtomicLong total = new AtomicLong(), progress = new AtomicLong();
    private final GarbageScanner.ProgressListener listener = new GarbageScanner.ProgressListener() {
        public void addCheckedSize(long j) { }
        public void addTotalSize(long j) { total.addAndGet(j); }
        public void onFinished() { finished.countDown(); }
        public void onPathChanged(String str) { }
        public void onScanned() { }
        public void setProgress(int i) { progress.set(i); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommonApp.getInstance().init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("primary");
    }

    static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[bytes]); }
    }

    @Test
    public void fullScanLoadsTheRulesAndFinishes() throws Exception {
        GarbageCleaner cleaner = new GarbageCleaner(app, listener);
        cleaner.startScan(0);
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertEquals(6, progress.get()); // the rule paths shipped in assets
        assertNotNull(cleaner.allResults);
    }

    @Test
    public void noScanWithoutStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        GarbageCleaner cleaner = new GarbageCleaner(app, listener);
        cleaner.startScan(0);
        assertNull(cleaner.handler);
    }

    @Test
    public void rulePathsAreMeasuredThenGroupedByApp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "tencent/MicroMsg/xlog/a.log"), 100);
        write(new File(root, "tencent/MicroMsg/xlog/old/b.log"), 50);
        write(new File(root, "sina/weibo/.ad/c.jpg"), 30);
        new File(root, "UCDownloads/cache").mkdirs(); // empty: removed by the scan
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(app.getPackageManager()).installPackage(wechat);

        GarbageCleaner cleaner = new GarbageCleaner(app, listener);
        List<GarbageEntry> rules = ScanResultLoader.getInstance().getPathItems();
        List<SecondLevelGarbageInfo> found = cleaner.scanner.getCustomGarbage(rules, 0, rules.size(), 0);
        assertEquals(2, found.size());
        assertEquals(150, found.get(0).getGarbageSize());
        assertEquals(2, found.get(0).getFilesCount());
        assertEquals(GarbageType.TYPE_AD, found.get(1).getGarbageType());
        assertEquals(180, total.get());
        assertFalse(new File(root, "UCDownloads/cache").exists());
        assertTrue(new File(root, "sina/weibo/.ad/c.jpg").exists());

        cleaner.packageRecords = ScanResultLoader.getInstance().getPackageRecords();
        cleaner.packageGarbages.addAll(found);
        cleaner.mediaReady = cleaner.obbReady = cleaner.sizeReady = cleaner.packagesReady = true;
        cleaner.cacheReady = cleaner.dataReady = cleaner.pathsReady = cleaner.adReady = cleaner.scanning = true;
        cleaner.mergePackageRecords();
        List<OneLevelGarbageInfo> groups = cleaner.allResults;
        assertEquals(2, groups.size());
        assertEquals(GarbageType.TYPE_CACHE, groups.get(0).getGarbageType()); // installed app's cache
        assertEquals(150, groups.get(0).getTotalSize());
        assertEquals(GarbageType.TYPE_REMAIN_DATA, groups.get(1).getGarbageType()); // app not installed
        assertEquals("Weibo", groups.get(1).getAppGarbageName());
        assertEquals(0, finished.getCount());
    }
}
