/*
 * Shows the first rating question card and forwards its later, no and yes taps to a
 * NativeDialogsListener. Each tap is tagged FEEDBACK so the listener can tell which dialog sent
 * it.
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
 * ViewHolder to process click events and show feedback dialog
 */
public class FeedbackViewHolder extends RecyclerView.ViewHolder {


    private TextView tvTitle, tvHideRate, tvLikeNo, tvLikeYes;

    /**
     * The four views are resolved once per holder and reused each time it is bound.
     */
    public FeedbackViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvHideRate = view.findViewById(R.id.tv_hide_rate);
        tvLikeNo = view.findViewById(R.id.tv_like_no);
        tvLikeYes = view.findViewById(R.id.tv_like_yes);
    }

    public void bind(BaseFeedAdapterEntity item, NativeDialogsListener listener) {
        // The title is formatted with the product name as its argument.
        tvTitle.setText(itemView.getContext().getString(R.string.do_you_love, "Newsline"));
        // Handlers are attached only for a non-null listener; otherwise the views keep whatever
        // handlers they already had.
        if (listener != null) {
            tvHideRate.setOnClickListener(view -> listener.onLaterClick(FeedItemType.FEEDBACK));
            tvLikeNo.setOnClickListener(view -> listener.onNoClick(FeedItemType.FEEDBACK));
            tvLikeYes.setOnClickListener(view -> listener.onYesClick(FeedItemType.FEEDBACK));
        }
    }
}
