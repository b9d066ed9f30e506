/*
 * Pairs a feed payload with the FeedItemType that selects its row layout; both can be replaced
 * later through setters.
 */
package com.veldavio.android.presentation.view.adapter.feed;

import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

public class BaseFeedAdapterEntity<T> {
    public BaseFeedAdapterEntity(T entity, FeedItemType feedItemType) {
        this.entity = entity;
        this.itemType = feedItemType;
    }

    protected T entity;
    private FeedItemType itemType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        // Equality looks only at the wrapped entity, so two wrappers with different item types but
        // equal payloads compare equal.
        return ((BaseFeedAdapterEntity) obj).getEntity().equals(entity);
    }

    public T getEntity() {
        return entity;
    }

    public FeedItemType getItemType() {
        return itemType;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setItemType(FeedItemType itemType) {
        this.itemType = itemType;
    }
}
