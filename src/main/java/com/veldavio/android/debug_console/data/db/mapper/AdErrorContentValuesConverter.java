/*
 * Maps AdError objects to and from AdErrorLogs rows. getContentValueByAdError builds insert values
 * keyed by the four column names. getListAdErrorsByCursor walks a query cursor from its first row
 * and builds one AdError per row through getAdErrorByCursor. Columns are found by name, so their
 * order in the result does not matter.
 */
package com.veldavio.android.debug_console.data.db.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.veldavio.android.debug_console.data.db.tables.AdErrorTable;
import com.veldavio.android.debug_console.data.entity.model.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdErrorContentValuesConverter
{
    /**
     * Reads only the row the cursor is currently on; the caller positions the cursor.
     */
    private static AdError getAdErrorByCursor(Cursor cursor)
    {
        AdError adError = new AdError();

        adError.setAdId(cursor.getString(cursor.getColumnIndex(AdErrorTable.AD_ID)));
        adError.setErrorCode(cursor.getInt(cursor.getColumnIndex(AdErrorTable.ERROR_CODE)));
        adError.setReceivedDate(cursor.getString(cursor.getColumnIndex(AdErrorTable.RECEIVED_DATE)));
        adError.setErrorMessage(cursor.getString(cursor.getColumnIndex(AdErrorTable.ERROR_MESSAGE)));

        return adError;
    }

    public static ContentValues getContentValueByAdError(AdError adError)
    {
        ContentValues values = new ContentValues();

        values.put(AdErrorTable.AD_ID, adError.getAdId());
        values.put(AdErrorTable.ERROR_CODE, adError.getErrorCode());
        values.put(AdErrorTable.RECEIVED_DATE, adError.getReceivedDate());
        values.put(AdErrorTable.ERROR_MESSAGE, adError.getErrorMessage());

        return values;
    }

    public static List<AdError> getListAdErrorsByCursor(Cursor cursor)
    {
        List<AdError> adErrorList = new ArrayList<>();

        // A null cursor, or one where moveToFirst finds no row, gives an empty list rather than
        // null. Closing the cursor is left to the caller.
        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                adErrorList.add(getAdErrorByCursor(cursor));
            }
            while (cursor.moveToNext());
        }

        return adErrorList;
    }
}
