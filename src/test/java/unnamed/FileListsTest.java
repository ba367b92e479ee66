/*
 * Covers the file manager's helpers. FileCollector groups videos reported by the test's own media
 * ContentProvider; FileOps and FileUtils2 search, read and delete files. Hex digests, timestamp
 * formatting, and the icon and zip-opening loaders are also checked. Video files are written to
 * external storage before the query, because the provider's rows point at them by path.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.lorvaria.base.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FileListsTest {
    /**
     * Set by the first test before the provider is queried; Media reads them statically.
     */
    static File video1, video2;

    /** The device's media store, holding the two videos the test made. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Rows are built against whatever projection the caller passes, so values land by
            // position: path, size, duration.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{video1.getPath(), 3000L, 60000L});
            cursor.addRow(new Object[]{video2.getPath(), 2000L, 5000L});
            // This row's path has no file on disk; the asserted count of two shows the collector
            // drops it.
            cursor.addRow(new Object[]{"/gone.mp4", 99L, 1L});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void bigFileListGroupsTheVideos() throws Exception {
        CommonApp.getInstance().init(RuntimeEnvironment.getApplication());
        File root = Environment.getExternalStorageDirectory();
        // Besides creating the file, each call assigns the static field that Media returns.
        GarbageScanTest.write(video1 = new File(root, "DCIM/a.mp4"), 3000);
        GarbageScanTest.write(video2 = new File(root, "DCIM/b.mp4"), 2000);
        // Registers Media under the authority "media" so that FileCollector's query reaches it.
        Robolectric.setupContentProvider(Media.class, "media");
        List<FileItem> items = FileCollector.INSTANCE.getAllItems();
        assertEquals(1, items.size());
        FolderItem videos = (FolderItem) items.get(0);
        assertEquals(1, videos.getFileType());
        // The folder size counts only existing videos: 3000 + 2000 = 5000 bytes, and 5000 / 1024 ≈
        // 4.88 KB.
        assertEquals("4.88 KB", videos.getSize());
        assertEquals(2, videos.getSubItems().size());
        // The first sub-item carries video1's duration, taken from the first row.
        assertEquals(60000L, videos.getSubItems().get(0).getDuration());
    }

    @Test
    public void fileHelpersFindReadAndDelete() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "docs");
        GarbageScanTest.write(new File(dir, "a.TXT"), 3);
        GarbageScanTest.write(new File(dir, "sub/b.txt"), 4);
        GarbageScanTest.write(new File(dir, "c.pdf"), 5);
        // a.TXT and sub/b.txt both count, so the match ignores case and descends into sub-folders;
        // c.pdf does not match.
        assertEquals(2, FileOps.listFilesWithSuffix(dir, ".txt").size());
        // Passing a plain file instead of a folder gives null, not an empty list.
        assertNull(FileOps.listFilesWithSuffix(new File(dir, "c.pdf"), ".txt"));
        assertEquals(3, FileUtils2.readFileToString(new File(dir, "a.TXT")).length());
        // A missing file reads as null.
        assertNull(FileUtils2.readFileToString(new File(dir, "none")));
        assertTrue(FileOps.deleteFile(new File(dir, "c.pdf").getPath()));
        // Deleting the same path a second time reports false.
        assertFalse(FileOps.deleteFile(new File(dir, "c.pdf").getPath()));
    }

    @Test
    public void digestAndDates() {
        // With false the hex comes out lowercase. Below, true gives uppercase, and the separator
        // follows every byte, the last one included.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HexDigestUtils.digestToHex("abc".getBytes(StandardCharsets.UTF_8), false));
        assertEquals("0A:FF:", HexDigestUtils.toHexString(new byte[]{10, -1}, ":", true));
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to UTC so the formatted text does not depend on the machine's
        // zone; the finally block restores it for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // The same instant, given in seconds here and in milliseconds below, must format
            // identically.
            assertEquals("2021-01-01 00:00", DateUtil.formatTimestamp(1609459200L, "yyyy-MM-dd HH:mm")); // seconds
            assertEquals("2021-01-01 00:00", DateUtil.formatTimestamp(1609459200000L, "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void fileTypeIconsAndZipOpening() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new TextFileIconLoader().load("/x/readme.txt", view);
        // The icon is chosen from the .txt extension alone; the path need not exist.
        assertEquals(com.noah.filemanager.R.drawable.ic_file_txt, shadowOf(view.getDrawable()).getCreatedFromResId());
        new ZipThumbnailLoader().showThumbnail("/x/a.zip", view);
        assertEquals(com.zp.z_file.R.drawable.ic_zfile_zip, shadowOf(view.getDrawable()).getCreatedFromResId());

        File zip = new File(Environment.getExternalStorageDirectory(), "Download/a.zip");
        // showZipView starts a chooser whose wrapped intent views the file as application/zip
        // through a content URI.
        new ZipThumbnailLoader().showZipView(zip.getPath(), view);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/zip", open.getType());
        assertEquals("content", open.getData().getScheme());
    }
}
