/*
 * Shows comments and a read-next entry from one list of CommentItem, using each item's enum
 * ordinal as its view type. onCreateViewHolder turns the view type back into the enum and builds
 * the matching holder. Listeners are passed into holders when they are created, so both listeners
 * must be set before the first layout pass. Before each comment bind, the current user id is
 * pushed into the holder.
 */
package com.veldavio.android.presentation.view.adapter.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.network.response.ServerComment;
import com.veldavio.android.presentation.core.adapter.BaseRecyclerAdapter;
import com.veldavio.android.presentation.listeners.ItemClickListener;

import java.util.List;

public class CommentsAdapter extends BaseRecyclerAdapter<CommentItem, RecyclerView.ViewHolder> {


    private long mCurrentUserId;
    /**
     * Held by reference, not copied: changes the caller makes to this list appear here, and
     * deleteAllComments empties the caller's list too.
     */
    private List<CommentItem> mItems;

    private Listener listener;

    private ItemClickListener<Post> nextClickListener;
    private Context mContext;

    public CommentsAdapter(Context context, List<CommentItem> commentItems) {
        // The application context keeps the adapter from holding on to an activity.
        mContext = context.getApplicationContext();
        mItems = commentItems;
    }

    public void deleteAllComments() {
        // Nothing is notified here, so the caller has to refresh the view afterwards.
        mItems.clear();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        // A READ_NEXT payload must be a Post, and every other payload must be a ServerComment, or
        // the cast fails.
        if (itemViewType == CommentItem.ItemType.READ_NEXT.ordinal()) {
            ReadNextViewHolder readNextViewHolder = (ReadNextViewHolder) holder;
            readNextViewHolder.apply((Post) getItem(position).getItem());
        } else {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // The user id is set before apply, so the own-comment check uses the current value.
            commentViewHolder.setCurrentUserId(mCurrentUserId);
            commentViewHolder.apply((ServerComment) getItem(position).getItem());
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reverses getItemViewType: 0 gives COMMENT and 1 gives READ_NEXT.
        CommentItem.ItemType itemType = CommentItem.ItemType.values()[viewType];
        switch (itemType) {
            case READ_NEXT:
                // The listener is read only at creation, so one set later does not reach holders
                // that already exist.
                holder = new ReadNextViewHolder(inflater.inflate(R.layout.item_read_next_section, parent, false), nextClickListener);
                break;
            case COMMENT:
            default:
                holder = new CommentViewHolder(inflater.inflate(R.layout.item_comment_status, parent, false), this, listener);
        }


        return holder;
    }

    public void setCurrentUserId(long currentUserId) {
        // Rebinds every row, because the button visibility of each comment depends on this id.
        mCurrentUserId = currentUserId;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public void setNextClickListener(ItemClickListener<Post> listener) {
        this.nextClickListener = listener;
    }

    public void setmItems(List<CommentItem> mItems) {
        // Replaces the held list reference and redraws every row.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    public List<CommentItem> getmItems() {
        return mItems;
    }

    @Override
    public CommentItem getItem(int i) {
        return mItems.get(i);
    }
}
