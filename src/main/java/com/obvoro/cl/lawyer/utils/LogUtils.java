/*
 * Static wrappers around android.util.Log that pass messages through String.valueOf and use the
 * tag "lawyer" when none is given.
 */
package com.obvoro.cl.lawyer.utils;

import android.util.Log;

/**
 * Logcat helpers; a null message is logged as "null".
 */
public class LogUtils {
    private static final String TAG = "lawyer";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(Class<?> cls, String msg) {
        // The class's simple name, e.g. "FileUtil", becomes the tag.
        Log.e(cls.getSimpleName(), String.valueOf(msg));
    }

    public static void error(Throwable e) {
        // Passing e as the third argument appends its stack trace to the entry.
        Log.e(TAG, String.valueOf(e), e);
    }
}
