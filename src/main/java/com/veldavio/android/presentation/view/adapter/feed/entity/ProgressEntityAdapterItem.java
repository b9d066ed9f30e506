/*
 * Wraps any object as the feed's loading row, with the item type fixed to PROGRESSBAR.
 */
package com.veldavio.android.presentation.view.adapter.feed.entity;

import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * Wrapper Entity
 */

public class ProgressEntityAdapterItem extends BaseFeedAdapterEntity {

    /**
     * The entity is stored without a type check.
     */
    public ProgressEntityAdapterItem(Object entity) {
        super(entity, FeedItemType.PROGRESSBAR);
    }

}
