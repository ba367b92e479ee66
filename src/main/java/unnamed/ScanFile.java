package unnamed;

import java.io.File;

/**
 * A path the junk scan looks at.
 */
public class ScanFile {
    private final String path;
    private final File file;

    public ScanFile(String path) {
        this.path = path;
        this.file = new File(path);
    }

    public boolean fileExists() {
        return file.exists();
    }

    public boolean isFolder() {
        return file.isDirectory();
    }

    /** The folder's entries; null for a plain file or a path that does not exist. */
    public Object[] listChildren() {
        return file.listFiles();
    }

    /** The path as the scan built it. */
    public String getFilePath() {
        return path;
    }

    public String getFullPath() {
        return file.getAbsolutePath();
    }

    File getFile() {
        return file;
    }
}
