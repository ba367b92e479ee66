/*
 * Checks that GarbageCleaner's scan does not begin when external storage is unavailable. Also
 * supplies write, which other tests use to put a file of a given size on disk.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The junk scan's gate; the full scan runs through Home (HomeActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class GarbageScanTest {

    static void write(File file, int bytes) throws Exception {
        // Creating the parent folders first lets callers name deep paths such as
        // Android/data/<pkg>/cache.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[bytes]); }
    }

    @Test
    public void noScanWithoutStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        GarbageCleaner cleaner = new GarbageCleaner(RuntimeEnvironment.getApplication(), null);
        cleaner.startScan(0);
        // Read permission is granted, so the missing medium alone stops the scan and no handler is
        // ever created.
        assertNull(cleaner.handler);
    }
}
