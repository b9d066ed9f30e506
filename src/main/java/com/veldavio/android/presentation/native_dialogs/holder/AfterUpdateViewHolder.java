/*
 * Shows the post-update card with its list of new features. A tap on its dismiss view is reported
 * as a yes click tagged AFTER_UPDATE_MESSAGE, and a NativeDialogsListener turns that into the
 * actual action.
 */
package com.veldavio.android.presentation.native_dialogs.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsListener;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

/**
 * ViewHolder to process click events and show information about app update
 */
public class AfterUpdateViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvFeaturesList;
    private TextView tvHideAfterUpdate;

    /**
     * The views are looked up once here and reused on every bind of this recycled holder.
     */
    public AfterUpdateViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvFeaturesList = view.findViewById(R.id.tv_features_list);
        tvHideAfterUpdate = view.findViewById(R.id.tv_hide_after_update);
    }

    public void bind(BaseFeedAdapterEntity item, NativeDialogsListener listener) {

        // The product name is passed as the format argument of the intro string.
        tvTitle.setText(itemView.getContext().getString(R.string.update_message_intro, "Newsline"));
        // The feature text is a span built by Utils.getUpdateFeaturesSpan from the context.
        tvFeaturesList.setText(Utils.getUpdateFeaturesSpan(itemView.getContext()));

        // With a null listener no handler is set, and the view keeps any handler it already had.
        if (listener != null) {
            tvHideAfterUpdate.setOnClickListener(view -> listener.onYesClick(FeedItemType.AFTER_UPDATE_MESSAGE));
        }
    }
}
