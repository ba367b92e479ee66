/*
 * Reads and writes typed values in MMKV's default store, looking the store up again on every call
 * instead of caching it. Each getter returns the supplied default when the key is absent, and both
 * one-argument getLong and getTimestamp fall back to 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings store (MMKV's default store), behind {@link AppSettings} and the splash.
 */
public class PrefsKeyHelper {

    /**
     * MMKV's default instance; MMKV has to be initialized before any accessor here runs.
     */
    static MMKV store() {
        return MMKV.defaultMMKV();
    }

    public static int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store().encode(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public static long getTimestamp(String key) {
        return getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        store().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }
}
