/*
 * Converts between Date and the server's date text, reading and writing it with one pattern in
 * Locale.US, and formats dates for display, either relative to now or as day, month name and year
 * in the device locale.
 */
package com.veldavio.android.data;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers for the server's "yyyy-MM-dd HH:mm:ss" dates.
 */
public class Utils {
    /**
     * One pattern for parsing and formatting, so text written by getStringFromDateIso parses back
     * with getDate.
     */
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * A null or unreadable date gives the epoch.
     */
    public static Date getDate(String date) {
        try {
            // A fresh SimpleDateFormat per call keeps calls on different threads from sharing one
            // formatter's state.
            return date == null ? new Date(0) : new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    public static Date getDateIso(String date) {
        return getDate(date);
    }

    public static String getStringFromDateIso(Date date) {
        return new SimpleDateFormat(SERVER_DATE, Locale.US).format(date);
    }

    public static String getRelativeDateTimeString(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Whole days from from to to, truncated toward zero: 36 hours gives 1, and a later from gives
     * a negative count.
     */
    public static int calculateDiffInDays(long from, long to) {
        return (int) TimeUnit.MILLISECONDS.toDays(to - from);
    }

    public static String getDateHumanReadableExplicitly(Date date) {
        return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date);
    }
}
