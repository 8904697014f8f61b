/*
 * Thin wrappers over android.util.Log at four levels. Each one-argument form logs under the shared
 * "UfreezeLog" tag, and each two-argument form passes the caller's tag straight through.
 */
package com.dorrivan.ufreeze.utlis;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "UfreezeLog";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
