/*
 * View contract that exposes the feed rows currently shown, as BaseFeedAdapterEntity wrappers.
 */
package com.veldavio.android.presentation.view.adapter.feed;

import com.veldavio.android.presentation.core.fragment.BaseView;

import java.util.List;

public interface FeedAdapterView extends BaseView {
    List<BaseFeedAdapterEntity> getItems();
}
