/*
 * Callbacks for a tap on a post row and on its bookmark.
 */
package com.veldavio.android.presentation.view.adapter.feed.viewholder.post;

import com.veldavio.android.data.entity.Post;

public interface PostClickListener {
    void onContentClickEvent(Post newsItem);

    void onBookmarksClickEvent(Post newsItem);
}
