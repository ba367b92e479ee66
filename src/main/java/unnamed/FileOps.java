/*
 * Deprecated static helpers that delete one file by path and recursively collect files whose names
 * end with a suffix.
 */
package unnamed;


import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作类
 */
@Deprecated
public class FileOps {

    /**
     * 删除单个文件
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath){
        // Stays false for a null or blank path and for a file that does not exist.
        boolean flag = false;
        if(filePath != null && !"".equals(filePath.trim())){
            File file = new File(filePath);
            if (file.exists()) {
                flag = file.delete();
            }
        }
        return flag;
    }

    /**
     * 查询所有指定后缀的文件（包含子目录）
     * @param sourceFolder 要查询的目录
     * @param suffix      要查询的文件后缀
     * @return 该目录下的符合要求的所有文件，不是目录时返回 null
     */
    public static List<File> listFilesWithSuffix(File sourceFolder, String suffix){
        if (!FileUtils.isDir(sourceFolder)) {
            return null;
        }

        List<File> result = new ArrayList<>();

        File[] files = sourceFolder.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                // Matching ignores case, e.g. suffix ".jpg" matches "A.JPG"; a directory whose
                // name matches is added and also searched.
                if (file.getName().toUpperCase().endsWith(suffix.toUpperCase())) {
                    result.add(file);
                }
                if (file.isDirectory()) {
                    // Never null here because file is a directory; an empty or unlistable folder
                    // adds nothing.
                    result.addAll(listFilesWithSuffix(file, suffix));
                }
            }
        }
        return result;
    }
}
