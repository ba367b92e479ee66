/*
 * One shared hub holds one loader factory and one archive opener. The factory chooses a thumbnail
 * loader from the path's ending alone. The opener passes the file to another app as a content URI
 * with read access granted, through a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Picks the thumbnail loader for a file by its extension, and opens archives' content views.
 */
public class LoaderHub {

    private static final LoaderHub INSTANCE = new LoaderHub();
    private final LoaderFactory loaderFactory = new LoaderFactory();
    private final ZipLoader zipLoader = new ZipLoader();

    public static LoaderHub getInstance() {
        return INSTANCE;
    }

    public LoaderFactory getLoaderFactory() {
        return loaderFactory;
    }

    public ZipLoader getZipLoader() {
        return zipLoader;
    }

    public static class LoaderFactory {
        public ThumbnailLoader createLoader(String filePath) {
            // Lower-casing with the root locale makes the check case-insensitive in any locale.
            // For example, "A.ZIP" gets a ZipThumbnailLoader, while "a.zip.txt" gets the default
            // loader.
            return filePath.toLowerCase(Locale.ROOT).endsWith(".zip") ? new ZipThumbnailLoader() : new DefaultThumbnailLoader();
        }
    }

    /** Opens an archive in an app the user picks, through the app's file provider. */
    public static class ZipLoader {
        public void openZipView(String filePath, View view) {
            Context context = view.getContext();
            // The authority is the package name plus ".fileprovider", which has to match the
            // FileProvider the app declares.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/zip")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, null);
            // Starting an activity from a context that is not an activity requires a new task.
            if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }
}
