/*
 * Drives the feed RecyclerView from one list of BaseFeedAdapterEntity rows, each tagged with a
 * FeedItemType that picks both the holder class created and how it is bound. Callers append pages
 * with addUniqueData, toggle a trailing progress row with showProgressBar and removeProgressBar,
 * insert or remove one prompt card at position 2, and swap a post in place with updatePost. The
 * post and dialog listeners and the image flag are stored here and handed to holders on each bind,
 * so they should be set before rows are bound.
 */
package com.veldavio.android.presentation.view.adapter.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsListener;
import com.veldavio.android.presentation.native_dialogs.holder.AfterUpdateViewHolder;
import com.veldavio.android.presentation.native_dialogs.holder.FeedbackViewHolder;
import com.veldavio.android.presentation.native_dialogs.holder.InviteFriendViewHolder;
import com.veldavio.android.presentation.native_dialogs.holder.RateUsNegativeViewHolder;
import com.veldavio.android.presentation.native_dialogs.holder.RateUsPositiveViewHolder;
import com.veldavio.android.presentation.native_dialogs.holder.UpdateFeedbackViewHolder;
import com.veldavio.android.presentation.view.adapter.feed.entity.ProgressEntityAdapterItem;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.YouTubeChannelVH;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.ad.MopubNativeVH;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.post.PostClickListener;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.post.PostVH;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.progress.ProgressVH;

import java.util.ArrayList;
import java.util.List;

public class FeedRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sole source of row positions; each change to it is followed by a notify call so RecyclerView
     * stays in step.
     */
    private ArrayList<BaseFeedAdapterEntity> items = new ArrayList<>();
    private NativeDialogsListener nativeDialogsListener;
    private PostClickListener postClickListener;
    /**
     * Starts true and is passed to every PostVH bind; changing it through the setter rebinds all
     * rows.
     */
    private boolean isShouldLoadImages = true;
    private boolean isTeaserPresent = false;

    public void addUniqueData(List<BaseFeedAdapterEntity> uniqueItems){
        // Drops a trailing progress row first so new items land after the last real row rather
        // than after the spinner.
        removeProgressBar();
        items.addAll(uniqueItems);
        notifyItemRangeChanged(items.size() - 1, uniqueItems.size());
    }

    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's FeedItemType value becomes the view type, which onCreateViewHolder turns back
        // into an enum through FeedItemType.getItemType.
        return items.get(position).getItemType().getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseFeedAdapterEntity feedAdapterEntity = items.get(position);

        FeedItemType itemType = feedAdapterEntity.getItemType();

        // Each cast matches the holder built for the same type in onCreateViewHolder; a type with
        // no case here is left unbound.
        switch (itemType) {
            case POST:
                ((PostVH) holder).bind(feedAdapterEntity, postClickListener, isShouldLoadImages);
                break;
            case PROGRESSBAR:
                ((ProgressVH) holder).bind(feedAdapterEntity);
                break;
            case INVITE_FRIEND:
                ((InviteFriendViewHolder) holder).bind(feedAdapterEntity, nativeDialogsListener);
                break;
            case FEEDBACK:
                ((FeedbackViewHolder) holder).bind(feedAdapterEntity, nativeDialogsListener);
                break;
            case AFTER_UPDATE_MESSAGE:
                ((AfterUpdateViewHolder) holder).bind(feedAdapterEntity, nativeDialogsListener);
                break;
            case UPDATE_FEEDBACK:
                ((UpdateFeedbackViewHolder) holder).bind(feedAdapterEntity, nativeDialogsListener);
                break;
            case FEEDBACK_POSITIVE:
                ((RateUsPositiveViewHolder) holder).bind(feedAdapterEntity, nativeDialogsListener);
                break;
            case FEEDBACK_NEGATIVE:
                ((RateUsNegativeViewHolder) holder).bind(feedAdapterEntity, nativeDialogsListener);
                break;
            case MOPUB_NATIVE_AD:
                ((MopubNativeVH) holder).bind(feedAdapterEntity);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        // The inflater comes from the parent's context so rows pick up its theme, and attachToRoot
        // is false because RecyclerView attaches rows itself.
        LayoutInflater lf = LayoutInflater.from(parent.getContext());
        switch (FeedItemType.getItemType(viewType)) {
            case POST:
                vh = new PostVH(lf.inflate(R.layout.holder_feed_article, parent, false));
                break;
            case PROGRESSBAR:
                vh = new ProgressVH(lf.inflate(R.layout.holder_progress_bar, parent, false));
                break;
            case YOUTUBE:
                vh = new YouTubeChannelVH(lf.inflate(R.layout.holder_youtube_channel, parent, false));
                break;
            case INVITE_FRIEND:
                vh = new InviteFriendViewHolder(lf.inflate(R.layout.item_compact_invite_friends, parent, false));
                break;
            case FEEDBACK:
                vh = new FeedbackViewHolder(lf.inflate(R.layout.item_compact_rate_our_app, parent, false));
                break;
            case AFTER_UPDATE_MESSAGE:
                vh = new AfterUpdateViewHolder(lf.inflate(R.layout.item_compact_after_update_main, parent, false));
                break;
            case UPDATE_FEEDBACK:
                vh=new UpdateFeedbackViewHolder(lf.inflate(R.layout.item_compact_after_update_rate, parent, false));
                break;
            case FEEDBACK_POSITIVE:
                vh = new RateUsPositiveViewHolder(lf.inflate(R.layout.item_compact_rate_our_app_positive, parent, false ));
                break;
            case FEEDBACK_NEGATIVE:
                vh = new RateUsNegativeViewHolder(lf.inflate(R.layout.item_compact_rate_our_app_negative, parent, false ));
                break;
            case MOPUB_NATIVE_AD:
                vh = new MopubNativeVH(lf.inflate(R.layout.holder_native_ad_container, parent, false));
                break;
        }
        return vh;
    }

    public void removeNativeDialog() {

        // Position 2 is where showNativeDialog inserts prompt cards; the list must hold at least
        // three rows or get throws.
        FeedItemType itemType = this.items.get(2).getItemType();

        boolean isPostOrAdNative = itemType == FeedItemType.POST || itemType == FeedItemType.MOPUB_NATIVE_AD;

        // Posts and ads at that slot are feed content, so only a prompt card of another type is
        // removed.
        if (!isPostOrAdNative) {
            this.items.remove(2);
            notifyItemRemoved(2);
        }
    }

    public void removeProgressBar() {
        if (this.items.size() > 0) {
            // Only a progress row in last place is removed; [post, post, PROGRESSBAR] becomes
            // [post, post].
            if (this.items.get(this.items.size() - 1).getItemType() == FeedItemType.PROGRESSBAR) {
                this.items.remove(this.items.size() - 1);
            }
        }
        // Runs even when nothing was removed, forcing a full rebind.
        notifyDataSetChanged();
    }

    public void setIsShouldLoadImage(boolean isShouldLoadImages) {
        this.isShouldLoadImages = isShouldLoadImages;
        notifyDataSetChanged();
    }

    public void setNativeDialogsListener(NativeDialogsListener listener) {
        this.nativeDialogsListener = listener;
    }

    public void setPostClickListener(PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    public void showNativeDialog(BaseFeedAdapterEntity anEntity) {
        // Inserts at fixed position 2 so two rows stay above the card; the list needs at least two
        // rows already.
        items.add(2, anEntity);
        notifyItemInserted(2);
    }

    public void showProgressBar() {
        // An empty list gets no spinner, and an existing trailing spinner is not duplicated.
        if (this.items.size() > 0) {
            if (this.items.get(this.items.size() - 1).getItemType() != FeedItemType.PROGRESSBAR) {
                // The progress row wraps no entity.
                this.items.add(new ProgressEntityAdapterItem(null));
            }
        }
        notifyDataSetChanged();
    }

    public void updatePost(Post post) {
        // Matches by id among POST rows only, replacing the first match with a new wrapper and
        // redrawing just that position; a post with id 42 at index 5 rebinds only row 5, and with
        // no match nothing changes.
        for (int i = 0; i < this.items.size(); i++) {
            BaseFeedAdapterEntity item = this.items.get(i);
            if (item.getItemType() == FeedItemType.POST) {
                Post currentPost = (Post) item.getEntity();
                long postId = post.getId();
                long currentPostId = currentPost.getId();

                if (currentPostId == postId) {
                    items.set(i, new BaseFeedAdapterEntity<>(post, FeedItemType.POST));
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
