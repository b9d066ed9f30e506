/*
 * Shared date patterns: the full received timestamp, a timestamp with time zone, and the day-only
 * form used as a grouping key.
 */
package com.veldavio.android.debug_console.presentation.util;

import java.text.SimpleDateFormat;

public class DateFormats {
    public static final SimpleDateFormat RECEIVED_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_WITH_TIME_ZONE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    public static final SimpleDateFormat RECEIVED_DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
}
