/*
 * Shows the positive rating card and forwards its no and rate taps to a NativeDialogsListener,
 * both tagged FEEDBACK_POSITIVE.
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
 * ViewHolder to process click events and show positive feedback form
 */
public class RateUsPositiveViewHolder extends RecyclerView.ViewHolder {

    private TextView tvNo;
    private TextView tvRateOurAppPositive;


    /**
     * Both buttons are resolved once here and reused on every bind.
     */
    public RateUsPositiveViewHolder(View view) {
        super(view);
        tvNo = view.findViewById(R.id.tv_no);
        tvRateOurAppPositive = view.findViewById(R.id.tv_rate_our_app_positive);
    }

    /**
     * This card sets no title; only click handlers are attached.
     */
    public void bind(BaseFeedAdapterEntity item, NativeDialogsListener listener) {

        // Handlers are attached only for a non-null listener; a no tap becomes onNoClick and a
        // rate tap becomes onYesClick.
        if (listener != null) {
            tvNo.setOnClickListener(view -> listener.onNoClick(FeedItemType.FEEDBACK_POSITIVE));
            tvRateOurAppPositive.setOnClickListener(view -> listener.onYesClick(FeedItemType.FEEDBACK_POSITIVE));
        }
    }
}
