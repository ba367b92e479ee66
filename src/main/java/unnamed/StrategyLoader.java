package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads strategy files from their address into the strategy manager's folder, each under its strategy
 * id, off the main thread.
 */
public class StrategyLoader {
    private final AdStrategyManager manager;

    public StrategyLoader(AdStrategyManager manager) {
        this.manager = manager;
    }

    /** Downloads the strategy file and answers with its path. */
    public void fetchStrategy(String id, String url, LoadCallback callback) {
        MainThreadUtils.execute(() -> {
            try {
                callback.onSuccess(download(id, url).getAbsolutePath());
            } catch (IOException e) {
                callback.onFail(e.toString());
            }
        });
    }

    /** The retry path: downloads the file again in place of a missing or unusable copy. */
    public void reloadStrategy(String id, String url) {
        MainThreadUtils.execute(() -> {
            try {
                download(id, url);
            } catch (IOException e) {
                Log.w("StrategyLoader", "reload " + id + " failed: " + e);
            }
        });
    }

    private File download(String id, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File target = manager.getStrategyFile(id);
            File part = new File(target.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            return target;
        } finally {
            connection.disconnect();
        }
    }
}
