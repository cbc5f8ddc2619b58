package com.fendenor.applock.image;

import android.util.Log;

/**
 * The app's log calls, written to the platform log.
 */
public class Logger {

    public static void debug(String tag, String message) {
        // Debug and verbose calls reach the platform log too, since nothing filters them here.
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
