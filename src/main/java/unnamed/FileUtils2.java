/*
 * Reads a whole file into a String, closing the reader in every case and swallowing any error.
 */
package unnamed;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileUtils2 {

    /**
     * Uses FileReader's default charset and 8 KB chunks. Returns null on any exception, including
     * a missing file.
     */
    public static String readFileToString(File file) {
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            char[] buffer = new char[8192];
            CharArrayWriter writer = new CharArrayWriter();
            int read;
            // The loop ends when read returns -1 at end of file.
            while ((read = reader.read(buffer)) > 0) {
                writer.write(buffer, 0, read);
            }
            return writer.toString();
        } catch (Exception e) {
            ignoreException(e);
        } finally {
            closeQuietly(reader);
        }
        return null;
    }

    public static void ignoreException(Throwable e) {
    }

    /**
     * Accepts null, and any IOException thrown by close is discarded.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                ignoreException(e);
            }
        }
    }


}
