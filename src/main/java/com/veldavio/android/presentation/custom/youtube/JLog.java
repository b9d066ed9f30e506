package com.veldavio.android.presentation.custom.youtube;

import android.util.Log;

/**
 * Log shortcuts for the player bridge, all under one tag.
 */
public class JLog {

    /**
     * A single tag lets logcat filter all player bridge output together.
     */
    private static final String TAG = "YouTube";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
