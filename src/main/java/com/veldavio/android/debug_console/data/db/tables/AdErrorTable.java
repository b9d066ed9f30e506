/*
 * Holds the AdErrorLogs table name, its four column names, and the SQL the helper runs to create
 * and drop the table. The DAO and converter use the same constants.
 */
package com.veldavio.android.debug_console.data.db.tables;

public interface AdErrorTable
{
    String TABLE_NAME       = "AdErrorLogs";
    String AD_ID            = "ad_id";
    String ERROR_CODE       = "error_code";
    String RECEIVED_DATE    = "received_date";
    String ERROR_MESSAGE    = "error_message";

    /**
     * There is no key or constraint, so duplicate rows are allowed, and received_date is plain
     * TEXT.
     */
    String CREATE_TABLE = " CREATE TABLE IF NOT EXISTS " +
                            TABLE_NAME + " ( " +
                                AD_ID + " TEXT, " +
                                ERROR_CODE + " INTEGER," +
                                ERROR_MESSAGE + " TEXT, " +
                                RECEIVED_DATE + " TEXT " +
                            ") ";

    String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
}
