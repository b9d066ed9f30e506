package com.veldavio.android.presentation.native_dialogs;

import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * Listener to propagate actions from native dialog view holders
 */
public interface NativeDialogsListener {

    /**
     * The feedback text goes through as typed, so it may be empty.
     */
    void onSendFeedbackClick(FeedItemType feedItemType, String feedback);

    /**
     * Each callback gets the dialog type, so one listener can serve every native dialog.
     */
    void onLaterClick(FeedItemType feedItemType);

    void onYesClick(FeedItemType feedItemType);

    void onNoClick(FeedItemType feedItemType);
}
