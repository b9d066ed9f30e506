/*
 * Wraps feed data of any type T in BaseFeedAdapterEntity objects tagged with a FeedItemType, so
 * the feed adapter can choose a view for each item.
 */
package com.veldavio.android.presentation.mapper;

import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps feed items to {@link BaseFeedAdapterEntity}
 */
public class FeedAdapterPostEntityMapper<T> {

    /**
     * Builds one entity from the given data and the explicitly chosen type; the list overload
     * calls it for each element.
     */
    public BaseFeedAdapterEntity transform(T data, FeedItemType feedItemType) {
        return new BaseFeedAdapterEntity<>(data, feedItemType);
    }

    /**
     * Returns a new list in input order with every element tagged POST; an empty input gives an
     * empty list.
     */
    public List<BaseFeedAdapterEntity> transform(List<T> postFeedItemList) {
        List<BaseFeedAdapterEntity> transformedList = new ArrayList<>();
        for (T postFeedItem : postFeedItemList) {
            transformedList.add(transform(postFeedItem, FeedItemType.POST));
        }
        return transformedList;
    }
}
