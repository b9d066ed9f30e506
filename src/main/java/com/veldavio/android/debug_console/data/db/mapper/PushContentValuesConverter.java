/*
 * Converts between Push objects and PushLogs rows. getContentValueByPush writes postId into
 * push_id along with the two date strings. getListPushesByCursor iterates the cursor from its
 * first row, and getPushByCursor reads each current row by column name.
 */
package com.veldavio.android.debug_console.data.db.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.veldavio.android.debug_console.data.db.tables.PushTable;
import com.veldavio.android.debug_console.data.entity.model.Push;

import java.util.ArrayList;
import java.util.List;

public class PushContentValuesConverter
{
    public static ContentValues getContentValueByPush(Push push)
    {
        ContentValues values = new ContentValues();

        values.put(PushTable.PUSH_ID, push.getPostId());
        values.put(PushTable.RECEIVED_DATE, push.getReceivedDate());
        values.put(PushTable.DATE_WITH_TIMEZONE, push.getDateWithTimeZone());

        return values;
    }

    public static List<Push> getListPushesByCursor(Cursor cursor)
    {
        List<Push> pushesList = new ArrayList<>();

        // A null or empty cursor yields an empty list, and the cursor is left open for the caller.
        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                pushesList.add(getPushByCursor(cursor));
            }
            while (cursor.moveToNext());
        }

        return pushesList;
    }

    private static Push getPushByCursor(Cursor cursor)
    {
        Push push = new Push();

        // push_id is an INTEGER column, so getInt reads it back into the int postId.
        push.setPostId(cursor.getInt(cursor.getColumnIndex(PushTable.PUSH_ID)));
        push.setReceivedDate(cursor.getString(cursor.getColumnIndex(PushTable.RECEIVED_DATE)));
        push.setDateWithTimeZone(cursor.getString(cursor.getColumnIndex(PushTable.DATE_WITH_TIMEZONE)));

        return push;
    }
}
