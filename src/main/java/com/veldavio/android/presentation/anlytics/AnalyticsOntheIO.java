/*
 * Holds a static instance slot, a shared Handler, the last page name and a delay constant of
 * 10000.
 */
package com.veldavio.android.presentation.anlytics;

import android.os.Handler;

public class AnalyticsOntheIO {

    private static AnalyticsOntheIO sInstance;
    /**
     * A Handler created with no arguments binds to the Looper of the thread that loads this class.
     */
    private static Handler handler = new Handler();
    private String previousPage = "";
    public static final long TIME_TRACK_DELAY = 10000;

}
