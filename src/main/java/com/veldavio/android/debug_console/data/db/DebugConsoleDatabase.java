/*
 * Opens the SQLite file holding the push and ad-error log tables through one shared helper, which
 * getInstance creates lazily under a class lock. The DAOs fetch it on every read or write.
 * onCreate runs both table-creation statements when the file is first made.
 */
package com.veldavio.android.debug_console.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldavio.android.debug_console.data.db.tables.AdErrorTable;
import com.veldavio.android.debug_console.data.db.tables.PushTable;

public class DebugConsoleDatabase extends SQLiteOpenHelper
{
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DebugConsole.db";

    /**
     * Shared by every caller; only the Context passed on the first getInstance call is kept, and
     * later Contexts are ignored.
     */
    private static DebugConsoleDatabase instance;

    public static synchronized DebugConsoleDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DebugConsoleDatabase(context);
        }

        return instance;
    }

    private DebugConsoleDatabase(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(PushTable.CREATE_TABLE);
        db.execSQL(AdErrorTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Runs only when DATABASE_VERSION is above the stored version; IF EXISTS keeps a missing
        // table from failing the drop.
        db.execSQL(PushTable.DELETE_TABLE);
        db.execSQL(AdErrorTable.DELETE_TABLE);
    }
}
