/*
 * Wraps an ad object for the feed adapter, with its item type chosen by the caller rather than
 * fixed by the class.
 */
package com.veldavio.android.presentation.view.adapter.feed.entity;

import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * Wrapper Entity
 */

public class AdvertisingEntity extends BaseFeedAdapterEntity {

    /**
     * Raw superclass type, so any object is accepted as the ad.
     */
    public AdvertisingEntity(Object entity, FeedItemType itemType) {
        super(entity, itemType);
    }
}
