/*
 * Wraps a Post as a feed adapter item whose item type is always POST, so callers pass only the
 * post.
 */
package com.veldavio.android.presentation.view.adapter.feed.entity;

import com.veldavio.android.data.entity.Post;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * Wrapper Entity
 */

public class PostEntityAdapterItem extends BaseFeedAdapterEntity<Post> {

    public PostEntityAdapterItem(Post entity) {
        super(entity, FeedItemType.POST);
    }
}
