package com.android_x.base_clean.newclean.bean;

/**
 * The kinds of junk the scan finds.
 */
public enum GarbageType {
    TYPE_MEMORY, TYPE_APK, TYPE_APK_INSTALLED, TYPE_APK_UNINSTALLED, TYPE_OTHER, TYPE_CACHE,
    TYPE_APP_CACHE_IN_SYSTEM, TYPE_AD, TYPE_REMAIN_DATA;

    /** The type a junk rule names ("cache", "ad", "TYPE_CACHE", ...); TYPE_OTHER for an unknown name. */
    public static GarbageType getTypeByString(String name) {
        if (name != null) {
            for (GarbageType type : values()) {
                if (type.name().equalsIgnoreCase(name) || type.name().equalsIgnoreCase("TYPE_" + name)) {
                    return type;
                }
            }
        }
        return TYPE_OTHER;
    }
}
