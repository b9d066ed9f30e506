/*
 * Shows the invite-friends card and forwards its two taps to a NativeDialogsListener, both tagged
 * INVITE_FRIEND. Hide becomes a later click and invite becomes a yes click.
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
 * ViewHolder to process click events and show invite friends dialog
 */
public class InviteFriendViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvInviteFriendsHide;
    private TextView tvInviteFriendsInvite;

    /**
     * The views are found once here, so bind only sets text and handlers.
     */
    public InviteFriendViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvInviteFriendsHide = view.findViewById(R.id.tv_invite_friends_hide);
        tvInviteFriendsInvite = view.findViewById(R.id.tv_invite_friends_invite);

    }

    public void bind(BaseFeedAdapterEntity item, NativeDialogsListener listener) {
        // The title is formatted with the product name as its argument.
        tvTitle.setText(itemView.getContext().getString(R.string.native_dialog_invite_friends_text, "Newsline"));
        if (listener != null) {
            // Hide is reported as a later click, which the provider reads back as a postponement
            // on a later day.
            tvInviteFriendsHide.setOnClickListener(view -> listener.onLaterClick(FeedItemType.INVITE_FRIEND));
            tvInviteFriendsInvite.setOnClickListener(view -> listener.onYesClick(FeedItemType.INVITE_FRIEND));
        }
    }
}
