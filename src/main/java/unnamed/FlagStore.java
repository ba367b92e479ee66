package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's flag store. This branch keeps the flags in memory; main's FlagStore (over the MMKV
 * stand-in, kept on disk) has the same calls and replaces this one.
 */
public class FlagStore {

    private static final Map<String, Boolean> FLAGS = new ConcurrentHashMap<>();

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = FLAGS.get(key);
        return value != null ? value : defaultValue;
    }

    public static void putBoolean(String key, boolean value) {
        FLAGS.put(key, value);
    }
}
