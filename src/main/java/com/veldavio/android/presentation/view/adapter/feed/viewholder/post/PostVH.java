/*
 * Binds a Post to a feed row showing an optional image, title, view count, date or trending label,
 * and a bookmark icon. bind fills the views and attaches click handlers. Bookmark taps go to the
 * listener first and then redraw the icon from the post's current state.
 */
package com.veldavio.android.presentation.view.adapter.feed.viewholder.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;

public class PostVH extends RecyclerView.ViewHolder {

    private ImageView ivArticle;
    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvViews;
    private ImageView ivBookmark;

    public PostVH(View itemView) {
        super(itemView);

        ivArticle = itemView.findViewById(R.id.iv_article);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvViews = itemView.findViewById(R.id.tv_views);
        ivBookmark = itemView.findViewById(R.id.iv_bookmark);

    }

    /**
     * The icon is refreshed after the listener returns, so it shows whatever bookmarked value the
     * post holds at that point.
     */
    private void handleBookmarkClick(PostClickListener listener, Post post, View view) {
        listener.onBookmarksClickEvent(post);
        setBookmarkBackground(post);
    }

    /**
     * Shows the small placeholder while loading and a different placeholder if loading fails. The
     * image is center-cropped into the view.
     */
    private void downloadImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.small_placeholder_layer)
                .error(R.drawable.placeholder_layer)
                .centerCrop()
                .into(view);
    }

    private void setBookmarkBackground(Post item) {
        // A null bookmarked value is drawn as not bookmarked.
        ivBookmark.setImageResource((item.getBookmarked() != null && item.getBookmarked())
                ? R.drawable.ic_bookmark_compact
                : R.drawable.ic_bookmark_outline_compact);
    }

    /**
     * The entity must wrap a Post, or the cast fails.
     */
    public void bind(final BaseFeedAdapterEntity entity, final PostClickListener listener, boolean showArticleImage) {
        final Post post = (Post) entity.getEntity();

        if (showArticleImage) {
            ivArticle.setVisibility(View.VISIBLE);
            downloadImage(ivArticle, post.getImgSmallUrl());
        } else {
            // GONE rather than INVISIBLE, so the image takes no space in the row.
            ivArticle.setVisibility(View.GONE);
        }

        tvTitle.setText(post.getTitle());
        tvViews.setText(String.valueOf(post.getViewsCount()));
        // A true trending flag replaces the date with the trending label. A null flag counts as
        // false, so the pretty date is shown.
        tvDate.setText((post.getTrending() != null && post.getTrending())
                ? itemView.getContext().getString(R.string.trending)
                : post.getPrettyDate());
        setBookmarkBackground(post);

        // With a null listener no click handlers are set on the row or the bookmark.
        if (listener != null) {
            itemView.setOnClickListener(view -> listener.onContentClickEvent(post));
            ivBookmark.setOnClickListener(view -> {
                handleBookmarkClick(listener, post, view);
            });
        }
    }
}
