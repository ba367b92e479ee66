package unnamed;

import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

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
            return filePath.toLowerCase(Locale.ROOT).endsWith(".zip") ? new ZipThumbnailLoader() : new DefaultThumbnailLoader();
        }
    }

    /** Lists an archive's entries, one a line, into a TextView. */
    public static class ZipLoader {
        public void openZipView(String filePath, View view) {
            StringBuilder names = new StringBuilder();
            try (ZipFile zip = new ZipFile(filePath)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    names.append(names.length() == 0 ? "" : "\n").append(e.nextElement().getName());
                }
            } catch (IOException ignored) {
            }
            if (view instanceof TextView) {
                ((TextView) view).setText(names);
            }
        }
    }
}
