/*
 * Typed get and put wrappers over one MMKV instance with the id "flag_store", which store() looks
 * up again on every call. MMKV must be initialized before any of these methods runs. Getters fall
 * back to the given default when a key is absent, and getLong(key) falls back to 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The app's flag and counter store (an MMKV store of its own).
 */
public class FlagStore {

    static MMKV store() {
        return MMKV.mmkvWithID("flag_store");
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return store().decodeLong(key, defaultValue);
    }

    public static long getLongOrDefault(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        store().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public static void setFlag(String key, Boolean value) {
        putBoolean(key, value);
    }

    /**
     * No default is passed, so an absent key gives null.
     */
    public static String getString(String key) {
        return store().decodeString(key);
    }

    public static void putString(String key, String value) {
        store().encode(key, value);
    }
}
