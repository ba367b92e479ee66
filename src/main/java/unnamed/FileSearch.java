package unnamed;

import java.io.File;
import java.util.List;

/**
 * The file lists' name for {@link FileOps#listFilesWithSuffix}.
 */
public class FileSearch extends FileOps {

    public static List<File> findFiles(File sourceFolder, String suffix) {
        return listFilesWithSuffix(sourceFolder, suffix);
    }
}
