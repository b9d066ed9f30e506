/*
 * Reads and writes rows of the ad-error table. getAdErrorsByLastDays builds a cutoff at local
 * midnight some days back, selects the rows whose received_date is on or after it, and has the
 * converter turn the cursor into AdError objects before closing it. saveAdError converts one
 * AdError to ContentValues and inserts it. Both methods take the database from the shared helper,
 * using the Context given at construction.
 */
package com.veldavio.android.debug_console.data.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.veldavio.android.debug_console.data.db.DebugConsoleDatabase;
import com.veldavio.android.debug_console.data.db.mapper.AdErrorContentValuesConverter;
import com.veldavio.android.debug_console.data.db.tables.AdErrorTable;
import com.veldavio.android.debug_console.data.entity.model.AdError;
import com.veldavio.android.debug_console.presentation.util.DateFormats;

import java.util.Calendar;
import java.util.List;

public class AdErrorDao
{
    private static final String TAG = AdErrorDao.class.getSimpleName();

    private Context context;

    public AdErrorDao(Context context)
    {
        this.context = context;
    }

    /**
     * Steps back daysBack calendar days, then sets hour 0 with AM, minute, second and millisecond
     * to 0, giving 00:00:00.000 local time. For example, daysBack 0 gives today's midnight and 1
     * gives yesterday's.
     */
    private String getMidnightDaysBack(int daysBack)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysBack);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return DateFormats.RECEIVED_DATE_FORMAT.format(calendar.getTime());
    }

    public List<AdError> getAdErrorsByLastDays(int daysBack)
    {
        String date = getMidnightDaysBack(daysBack);

        SQLiteDatabase db = DebugConsoleDatabase.getInstance(context).getReadableDatabase();

        // The cutoff string is joined into the SQL text. SQLite's Datetime() returns NULL for a
        // string it cannot parse, and then no row matches.
        String query = "SELECT * FROM " + AdErrorTable.TABLE_NAME + " WHERE " + AdErrorTable.RECEIVED_DATE
                        + " >= Datetime('" + date + "')";

        Cursor cursor = db.rawQuery(query ,null);

        List<AdError> adErrorList = AdErrorContentValuesConverter.getListAdErrorsByCursor(cursor);

        // Safe to close here because the converter has already copied every row into the returned
        // objects.
        cursor.close();

        return adErrorList;
    }

    public void saveAdError(AdError adError)
    {
        SQLiteDatabase database = DebugConsoleDatabase.getInstance(context).getWritableDatabase();
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and the log
        // line below runs either way.
        database.insert(AdErrorTable.TABLE_NAME, null, AdErrorContentValuesConverter.getContentValueByAdError(adError));

        Log.i(TAG, "adError has been saved " + adError.getAdId());
    }
}
