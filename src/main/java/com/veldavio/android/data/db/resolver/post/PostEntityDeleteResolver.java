/*
 * Tells StorIO how to delete a Post: one DELETE on PostTable for the row whose id matches the
 * post's id. The query touches no other table, so the post's category, bookmark, visited and
 * trending rows stay.
 */
package com.veldavio.android.data.db.resolver.post;

import androidx.annotation.NonNull;

import com.veldavio.android.data.entity.Post;
import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class PostEntityDeleteResolver extends DefaultDeleteResolver<Post> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Post object) {
        return DeleteQuery.builder()
                .table("PostTable")
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }
}
