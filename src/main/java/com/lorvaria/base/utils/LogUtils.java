/*
 * Logs to Logcat. Every method except i goes through d, which logs at debug level. The
 * single-argument forms use the fixed "Cleaner" tag. String.valueOf turns a null message into the
 * text "null", so logging never throws on null.
 */
package com.lorvaria.base.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's logger.
 */
public class LogUtils {

    private static final String TAG = "Cleaner";

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    /**
     * Arrays.toString formats the arguments, so ("t", 1, "x") logs "[1, x]".
     */
    public static void log(String tag, Object... args) {
        d(tag, Arrays.toString(args));
    }

    public static void logMessage(String message) {
        d(TAG, message);
    }
}
