/*
 * Writes error-level log lines under a fixed tag or the caller's tag; a null message is logged as
 * the text "null".
 */
package com.obvoro.cl.lawyer.fileselectorlib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "FileSelector";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
