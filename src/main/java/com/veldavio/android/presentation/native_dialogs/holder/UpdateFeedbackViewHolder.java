/*
 * Shows the update rating question and forwards its later, no and yes taps to a
 * NativeDialogsListener. Each tap is tagged UPDATE_FEEDBACK, so the listener can handle it apart
 * from the first-install FEEDBACK card.
 */
package com.veldavio.android.presentation.native_dialogs.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsListener;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * ViewHolder to process click events and show update feedback dialog
 */
public class UpdateFeedbackViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle, tvHideAfterUpdate, tvAfterUpdateNo, tvAfterUpdateYes;

    /**
     * The four views are resolved once per holder and reused when it is bound again.
     */
    public UpdateFeedbackViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvHideAfterUpdate = view.findViewById(R.id.tv_hide_after_update);
        tvAfterUpdateNo = view.findViewById(R.id.tv_after_update_no);
        tvAfterUpdateYes = view.findViewById(R.id.tv_after_update_yes);
    }

    public void bind(BaseFeedAdapterEntity item, NativeDialogsListener listener) {
        // Unlike the other cards, this title string takes no format argument.
        tvTitle.setText(itemView.getContext().getString(R.string.update_message_positive_dialog));
        // Handlers are attached only for a non-null listener; otherwise the views keep any
        // handlers they already had.
        if (listener != null) {
            tvHideAfterUpdate.setOnClickListener(view -> listener.onLaterClick(FeedItemType.UPDATE_FEEDBACK));
            tvAfterUpdateNo.setOnClickListener(view -> listener.onNoClick(FeedItemType.UPDATE_FEEDBACK));
            tvAfterUpdateYes.setOnClickListener(view -> listener.onYesClick(FeedItemType.UPDATE_FEEDBACK));
        }
    }
}
