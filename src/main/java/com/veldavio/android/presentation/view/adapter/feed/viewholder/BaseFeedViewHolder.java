/*
 * Base holder for feed rows that render a view model of type T and report events to a listener of
 * type A. The listener is stored as BaseEventListener<T> and cleared by onDestroy. The item type
 * is set at construction but can be reassigned later.
 */
package com.veldavio.android.presentation.view.adapter.feed.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.presentation.core.adapter.BaseEventListener;

public abstract class BaseFeedViewHolder<T, A extends BaseEventListener<T>> extends RecyclerView.ViewHolder {

    protected BaseEventListener<T> eventListener;
    private FeedItemType itemType;

    public BaseFeedViewHolder(View itemView, FeedItemType feedItemType) {
        super(itemView);
        this.itemType = feedItemType;
    }

    public void onDestroy() {
        eventListener = null;
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void onPause() {
    }

    public BaseEventListener<T> getEventListener() {
        return eventListener;
    }

    public void setEventListener(A eventListener) {
        this.eventListener = eventListener;
    }

    public abstract void setViewModel(T viewModel);

    public FeedItemType getItemType() {
        return itemType;
    }

    public void setItemType(FeedItemType itemType) {
        this.itemType = itemType;
    }
}
