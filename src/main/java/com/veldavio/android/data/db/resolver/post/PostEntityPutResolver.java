/*
 * Tells StorIO how to save a Post to PostTable, updating the row with the post's id or else
 * inserting one, with values from mapToContentValues. Dates arrive as server-format strings and
 * are stored as epoch milliseconds; the content and reactions arrays are stored as their JSON
 * text.
 */
package com.veldavio.android.data.db.resolver.post;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.veldavio.android.data.Utils;
import com.veldavio.android.data.entity.Post;
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

import java.util.ArrayList;

public class PostEntityPutResolver extends DefaultPutResolver<Post> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Post object) {
        return InsertQuery.builder()
                .table("PostTable")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Post object) {
        return UpdateQuery.builder()
                .table("PostTable")
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }

    /**
     * Null fields are left out, so saving a short copy of a post keeps the stored content and the
     * user's reaction.
     */
    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Post object) {
        ContentValues values = new ContentValues();
        values.put("id", object.getId());
        values.put("title", object.getTitle());
        values.put("url", object.getPublicUrl());
        values.put("img", object.getImgUrl());
        values.put("img_small", object.getImgSmallUrl());
        values.put("views", object.getViewsCount());
        values.put("reaction", object.getReaction());
        values.put("user_reaction", object.getUserReaction());
        values.put("disable_reactions", object.getDisableReactions());
        values.put("disable_comments", object.getDisableComments());
        values.put("comments_count", object.getCommentsCount());
        values.put("author", object.getAuthor());
        // An unreadable date string becomes 0 through Utils.getDate, not NULL, so only a null date
        // is left out.
        values.put("modify_date", object.getModifyDate() == null ? null : Utils.getDate(object.getModifyDate()).getTime());
        values.put("publish_date", object.getPublishDate() == null ? null : Utils.getDate(object.getPublishDate()).getTime());
        values.put("content", object.getContent() == null ? null : object.getContent().toString());
        values.put("post_type", object.getPostType());
        values.put("reactions", object.getReactionsJsonArray() == null ? null : object.getReactionsJsonArray().toString());
        // A stored time of 0 means unset, so the current clock is used; a post that already
        // carries a time keeps it.
        values.put("stored_time", object.getStoredTime() == 0 ? System.currentTimeMillis() : object.getStoredTime());
        // Loops over a copy of the key set so keys can be removed during the loop. Dropping null
        // values means an update keeps those columns as stored and an insert leaves them NULL.
        for (String key : new ArrayList<>(values.keySet())) {
            if (values.get(key) == null) values.remove(key);
        }
        return values;
    }
}
