/*
 * Creates the SQLite file veldavio.db at schema version 1, running each CREATE TABLE statement in
 * TABLES in order on first open. Posts, categories and their link table hold fetched news, the
 * bookmark, visited and trending tables keep only post ids, and AuthorizationTable keeps a push
 * token. The resolvers map entities to and from these column names, so a column renamed here must
 * be renamed there too.
 */
package com.veldavio.android.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

/**
 * The app's database. publish_date and modify_date hold epoch milliseconds so they sort and
 * compare as numbers; content and reactions hold JSON text.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * The compound key allows one row per category and post pair, so a post can sit in several
     * categories; each post_id table holds at most one row per post.
     */
    private static final String[] TABLES = {
            "CREATE TABLE PostTable (id INTEGER PRIMARY KEY, title TEXT, url TEXT, img TEXT, img_small TEXT,"
                    + " views INTEGER, reaction INTEGER, user_reaction TEXT, disable_reactions INTEGER,"
                    + " disable_comments INTEGER, comments_count INTEGER, author TEXT, modify_date INTEGER,"
                    + " publish_date INTEGER, content TEXT, post_type INTEGER, reactions TEXT, is_read INTEGER,"
                    + " stored_time INTEGER)",
            "CREATE TABLE CategoryTable (id INTEGER PRIMARY KEY, slug TEXT, name TEXT, position INTEGER,"
                    + " active INTEGER)",
            "CREATE TABLE CategoryPostTable (CATEGORY_ID INTEGER, POST_ID INTEGER, PRIMARY KEY (CATEGORY_ID, POST_ID))",
            "CREATE TABLE BookmarkTable (post_id INTEGER PRIMARY KEY)",
            "CREATE TABLE VisitedTable (post_id INTEGER PRIMARY KEY)",
            "CREATE TABLE TrendingTable (post_id INTEGER PRIMARY KEY)",
            "CREATE TABLE AuthorizationTable (id INTEGER PRIMARY KEY, push_token TEXT, registration_date INTEGER)"
    };

    public DbOpenHelper(@NonNull Context context) {
        // onCreate runs only when this file does not exist yet, so tables added to TABLES never
        // reach a database created before.
        super(context, "veldavio.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
