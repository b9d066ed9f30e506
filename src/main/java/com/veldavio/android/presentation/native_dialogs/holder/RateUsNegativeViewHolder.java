/*
 * Shows the negative feedback form with a text field. It sends the typed text, or a later tap, to
 * a NativeDialogsListener, both tagged FEEDBACK_NEGATIVE.
 */
package com.veldavio.android.presentation.native_dialogs.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsListener;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * ViewHolder to process click events and show negative feedback form
 */
public class RateUsNegativeViewHolder extends RecyclerView.ViewHolder {
    private TextView tvHideRate;
    private TextView tvSendFeedback;
    private EditText etFeedback;

    public RateUsNegativeViewHolder(View view) {
        super(view);
        tvHideRate = view.findViewById(R.id.tv_hide_rate);
        tvSendFeedback = view.findViewById(R.id.tv_send_feedback);
        etFeedback = view.findViewById(R.id.et_feedback);
    }

    /**
     * Reads the field at tap time, so the text sent is whatever was typed then, including an empty
     * string, tagged FEEDBACK_NEGATIVE.
     */
    private void sendFeedback(NativeDialogsListener listener, View view) {
        String text = etFeedback.getText().toString();
        listener.onSendFeedbackClick(FeedItemType.FEEDBACK_NEGATIVE, text);
    }

    /**
     * This card sets no title; bind only attaches handlers and moves focus.
     */
    public void bind(BaseFeedAdapterEntity item, NativeDialogsListener listener) {

        // Handlers are attached only for a non-null listener; otherwise the views keep any earlier
        // handlers.
        if (listener != null) {
            tvHideRate.setOnClickListener(view -> listener.onLaterClick(FeedItemType.FEEDBACK_NEGATIVE));
            tvSendFeedback.setOnClickListener(view -> sendFeedback(listener, view));
        }
        // Runs on every bind, even without a listener, so the feedback field takes focus whenever
        // the card is bound.
        etFeedback.requestFocus();
    }
}
