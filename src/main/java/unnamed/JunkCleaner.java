/*
 * getJunkSize totals each package's junk in two places: its shared-storage cache folder and every
 * junk-rule path whose package matches. GarbageUtils sizes each folder. The rules come from
 * ScanResultLoader, and if reading them throws, only the cache folders are counted.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.util.List;

/**
 * An app's junk on shared storage: its cache folder Android/data/(package)/cache and the junk-rule paths of the app.
 */
public class JunkCleaner {
    private static JunkCleaner instance;

    /**
     * The context is not used; the one lazily created instance is shared by every caller.
     */
    public static synchronized JunkCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new JunkCleaner();
        }
        return instance;
    }

    public long getJunkSize(String[] packageNames) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        List<GarbageEntry> rules = null;
        try {
            rules = ScanResultLoader.getInstance().getPathItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long size = 0;
        for (String pkg : packageNames) {
            size += GarbageUtils.collectGarbage(new ScanFile(root + "/Android/data/" + pkg + "/cache"), false).getGarbageSize();
            if (rules != null) {
                for (GarbageEntry rule : rules) {
                    // The match ignores case, so a rule whose package name is written in different
                    // letter case still counts toward the total.
                    if (pkg.equalsIgnoreCase(rule.getPackageName())) {
                        size += GarbageUtils.collectGarbage(new ScanFile(root + PathResolver.resolve(rule.getPath())), false).getGarbageSize();
                    }
                }
            }
        }
        return size;
    }
}
