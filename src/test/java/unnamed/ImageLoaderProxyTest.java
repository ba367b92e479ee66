/*
 * Checks that ImageLoaderProxy routes a path ending in .ZIP to the zip loader, which sets the zip
 * drawable on the ImageView.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The proxy hands a zip file to the zip loader, which gives it the zip thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderProxyTest {

    @Test
    public void zipGetsTheZipIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The upper-case extension shows that the match ignores case.
        File zip = new File(app.getCacheDir(), "a.ZIP");
        // A real archive, with one file entry and one folder entry, is written at that path.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("one.txt"));
            out.putNextEntry(new ZipEntry("two/"));
        }
        ImageView icon = new ImageView(app);
        ImageLoaderProxy.Companion.getInstance().showImage(zip.getPath(), icon);
        // The drawable's resource id shows which icon was set.
        assertEquals(com.zp.z_file.R.drawable.ic_zfile_zip, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
