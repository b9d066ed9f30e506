/*
 * Names the PushLogs table and its three columns, with the create and drop statements used by the
 * database helper.
 */
package com.veldavio.android.debug_console.data.db.tables;

public interface PushTable
{
    String TABLE_NAME = "PushLogs";
    String PUSH_ID = "push_id";
    /**
     * The column is named date_with_zone in SQL; code reaches it only through this constant.
     */
    String DATE_WITH_TIMEZONE = "date_with_zone";
    String RECEIVED_DATE = "received_date";



    String CREATE_TABLE = " CREATE TABLE IF NOT EXISTS " +
                            TABLE_NAME + " ( " +
                            PUSH_ID + " INTEGER, " +
                            DATE_WITH_TIMEZONE + " TEXT, " +
                            RECEIVED_DATE + " TEXT " +
                         ") ";

    String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
}
