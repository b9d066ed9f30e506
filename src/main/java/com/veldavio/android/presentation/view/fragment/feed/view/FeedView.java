/*
 * Callbacks a feed screen implements: clearing and appending feed entries, signalling that posts
 * finished loading, showing progress, messages, a dialog for one entry and a new-stories button,
 * and handing out its Context.
 */
package com.veldavio.android.presentation.view.fragment.feed.view;

import android.content.Context;

import com.veldavio.android.presentation.core.fragment.BaseView;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;

import java.util.List;

public interface FeedView extends BaseView {

    void clearData();

    void addUniqueData(List<BaseFeedAdapterEntity> items);

    void notifyPostsLoaded();

    void showProgressBar();

    void showMessage(String message);

    void showNativeDialog(BaseFeedAdapterEntity entity);

    void showNewStoriesBtn(boolean show);

    Context getContext();
}
