/*
 * Listener for bookmark taps that also receives the tapped ImageView along with the post.
 */
package com.veldavio.android.presentation.view.adapter.feed.viewholder.post;

import android.widget.ImageView;

import com.veldavio.android.data.entity.Post;
import com.veldavio.android.presentation.core.adapter.BaseEventListener;

public interface BookmarkClickListener extends BaseEventListener<Post> {
    void onBookmarksClickEvent(ImageView v, Post newsItem);
}
