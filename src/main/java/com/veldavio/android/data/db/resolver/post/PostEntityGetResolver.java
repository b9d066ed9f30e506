/*
 * Rebuilds a Post from a cursor row of PostTable, possibly joined with extra computed columns.
 * Helpers read each column by name as text and convert it, so a missing or NULL column becomes
 * null instead of failing. Dates stored as epoch milliseconds turn back into server-format
 * strings, the content and reactions JSON text is parsed into arrays, and the content array is
 * also turned into display elements by ElementsFactory.
 */
package com.veldavio.android.data.db.resolver.post;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.veldavio.android.data.Utils;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.ReactionModel;
import com.veldavio.android.data.parsing.ElementsFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

import java.util.Date;
import java.util.List;

public class PostEntityGetResolver extends DefaultGetResolver<Post> {

    @NonNull
    @Override
    public Post mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        JsonArray content = json(cursor, "content");
        // is_trending is not a PostTable column, so it is null unless the query supplies it.
        Post post = Post.newPostEntity(cursor.getInt(cursor.getColumnIndex("id")),
                string(cursor, "title"), string(cursor, "url"), string(cursor, "img"), string(cursor, "img_small"),
                integer(cursor, "views"), flag(cursor, "is_trending"), integer(cursor, "reaction"),
                flag(cursor, "disable_reactions"), flag(cursor, "disable_comments"), integer(cursor, "comments_count"),
                string(cursor, "author"), date(cursor, "modify_date"), date(cursor, "publish_date"), content);
        post.setUserReaction(string(cursor, "user_reaction"));
        // post_type and stored_time are read directly, so a NULL in either reads as 0.
        post.setPostType(cursor.getInt(cursor.getColumnIndex("post_type")));
        // Comparing with Boolean.TRUE turns a null flag, from an absent column, into false.
        post.setBookmarked(Boolean.TRUE.equals(flag(cursor, "is_bookmarked")));
        post.setRead(Boolean.TRUE.equals(flag(cursor, "is_visited")));
        post.setStoredTime(cursor.getLong(cursor.getColumnIndex("stored_time")));
        // Set only after newPostEntity has given the post its publish date string.
        post.setPrettyDate(post.getPublishDate());
        post.setReactionsJsonArray(json(cursor, "reactions"));
        if (content != null) post.setContentElements(new ElementsFactory().parse(content));
        // Gson returns null for a null reactions array, so the reaction list is then null as well.
        List<ReactionModel> reactions = new Gson().fromJson(post.getReactionsJsonArray(),
                new TypeToken<List<ReactionModel>>() { }.getType());
        post.setReactionList(reactions);
        return post;
    }

    // Computed columns (is_bookmarked, is_trending, is_visited) are only in some queries; a
    // missing column reads as null.
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer integer(Cursor cursor, String column) {
        String value = string(cursor, column);
        // Text is parsed with Integer.valueOf, so a stored 1 becomes Integer 1 and then, in flag,
        // true.
        return value == null ? null : Integer.valueOf(value);
    }

    private static Boolean flag(Cursor cursor, String column) {
        Integer value = integer(cursor, column);
        return value == null ? null : value != 0;
    }

    private static String date(Cursor cursor, String column) {
        String value = string(cursor, column);
        // Epoch milliseconds go back into the server pattern, the inverse of what
        // PostEntityPutResolver stores.
        return value == null ? null : Utils.getStringFromDateIso(new Date(Long.parseLong(value)));
    }

    private static JsonArray json(Cursor cursor, String column) {
        String value = string(cursor, column);
        // The column must hold a JSON array; any other JSON makes getAsJsonArray throw.
        return value == null ? null : JsonParser.parseString(value).getAsJsonArray();
    }
}
