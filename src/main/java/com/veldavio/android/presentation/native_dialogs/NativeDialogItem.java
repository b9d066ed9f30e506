/*
 * Feed entity that carries an empty NativeDialogInfo, so a native dialog can sit in the feed list.
 */
package com.veldavio.android.presentation.native_dialogs;

import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * Feed entity used to display native dialogs
 */
public class NativeDialogItem extends BaseFeedAdapterEntity<NativeDialogInfo> {


    /**
     * Only passes both values to the base entity.
     */
    public NativeDialogItem(NativeDialogInfo data, FeedItemType feedItemType) {
        super(data, feedItemType);
    }
}
