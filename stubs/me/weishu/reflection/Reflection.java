package me.weishu.reflection;

import android.content.Context;

/**
 * Stand-in for FreeReflection (not on Maven Central): it lifts the platform's hidden-API restriction on a
 * device; under the JVM there is none to lift, so it answers success (0).
 */
public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
