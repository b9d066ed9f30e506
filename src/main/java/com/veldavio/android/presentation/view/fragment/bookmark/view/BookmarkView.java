/*
 * Callbacks through which the bookmark screen receives feed entities, removes its loading row and
 * refreshes its empty state once bookmarks are loaded.
 */
package com.veldavio.android.presentation.view.fragment.bookmark.view;

import com.veldavio.android.presentation.core.fragment.BaseView;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;

import java.util.List;

public interface BookmarkView extends BaseView {

    void addUniqueData(List<BaseFeedAdapterEntity> items);

    void removeProgressBar();

    void onLoadedBookmarks();
}
