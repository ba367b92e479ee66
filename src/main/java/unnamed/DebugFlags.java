package unnamed;

import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Whether this is a debuggable build; and debug record files in the app's files folder, one per name,
 * a record a line.
 */
public class DebugFlags {

    private final File file;

    private DebugFlags(String name) {
        file = new File(CommonApp.getInstance().getContext().getFilesDir(), "records" + name + ".txt");
    }

    public static boolean isDebug() {
        return (CommonApp.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static DebugFlags getInstance(String name) {
        return new DebugFlags(name);
    }

    public void append(String record) {
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(record + "\n");
        } catch (IOException ignored) {
        }
    }
}
