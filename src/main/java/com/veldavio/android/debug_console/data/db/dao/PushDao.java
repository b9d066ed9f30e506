/*
 * Stores push records and reads back the recent ones. savePush maps a Push to ContentValues and
 * inserts it into the push table. getPushesByLastDays computes local midnight daysBack days ago,
 * formats it with RECEIVED_DATE_FORMAT, selects the rows whose received_date is at or after
 * Datetime() of that string, and maps them to Push objects. Each call obtains the database from
 * the shared helper using the stored Context.
 */
package com.veldavio.android.debug_console.data.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.veldavio.android.debug_console.data.db.DebugConsoleDatabase;
import com.veldavio.android.debug_console.data.db.mapper.PushContentValuesConverter;
import com.veldavio.android.debug_console.data.db.tables.PushTable;
import com.veldavio.android.debug_console.data.entity.model.Push;
import com.veldavio.android.debug_console.presentation.util.DateFormats;

import java.util.Calendar;
import java.util.List;

public class PushDao
{
    private static final String TAG = PushDao.class.getSimpleName();

    private Context context;

    public PushDao(Context context)
    {
        this.context = context;
    }

    /**
     * The time is cleared to midnight after the day shift. For example, daysBack 2 on a Friday
     * afternoon yields Wednesday 00:00:00.000 local time.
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

    public List<Push> getPushesByLastDays(int daysBack)
    {
        String date = getMidnightDaysBack(daysBack);
        SQLiteDatabase db = DebugConsoleDatabase.getInstance(context).getReadableDatabase();


        String query = "SELECT * FROM " + PushTable.TABLE_NAME + " WHERE " + PushTable.RECEIVED_DATE
                + " >= Datetime('" + date + "')";

        // The cursor is read fully by the converter and then closed before the list is returned.
        Cursor cursor = db.rawQuery(query ,null);

        List<Push> pushList = PushContentValuesConverter.getListPushesByCursor(cursor);

        cursor.close();

        return pushList;
    }

    public void savePush(Push push)
    {
        SQLiteDatabase database = DebugConsoleDatabase.getInstance(context).getWritableDatabase();
        database.insert(PushTable.TABLE_NAME, null, PushContentValuesConverter.getContentValueByPush(push));

        Log.i(TAG, "push (" + push.getPostId() + ") has been saved id database");
    }
}
