/*
 * Binds one Post into a compact row with its date, title and optional cover image, and forwards
 * taps on the read-next label to an ItemClickListener. The constructor injects Preferences and
 * looks up views once, then apply fills them on every bind or recycle.
 */
package com.veldavio.android.presentation.view.adapter.comments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.listeners.ItemClickListener;

import javax.inject.Inject;

public class ReadNextViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by injection in the constructor; apply reads it on each bind to decide whether images
     * may load.
     */
    @Inject Preferences preferences;

    private final ItemClickListener<Post> nextClickListener;

    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvReadNext;
    private ImageView ivPostImage;

    public ReadNextViewHolder(View itemView, ItemClickListener<Post> nextClickListener) {
        super(itemView);

        // Must run before apply, since apply reads preferences on every bind.
        CoreApplication.get(itemView.getContext()).appComponent().inject(this);

        this.nextClickListener = nextClickListener;

        tvTime = itemView.findViewById(R.id.tvTime);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvReadNext = itemView.findViewById(R.id.tvReadNext);
        ivPostImage = itemView.findViewById(R.id.ivPostImage);
    }

    private void onReadNextClick(Post post, View item) {
        nextClickListener.onClick(post);
    }

    /**
     * The small logo shows both while loading and when the URL fails, and centerCrop fills the
     * view's bounds.
     */
    private void downloadImage(ImageView imgLogo, String url) {
        Glide.with(imgLogo.getContext())
                .load(url)
                .placeholder(R.drawable.img_logo_small)
                .error(R.drawable.img_logo_small)
                .centerCrop()
                .into(imgLogo);
    }

    public void apply(Post post) {
        // A null post leaves the views as they were bound last.
        if (post == null) {
            return;
        }

        // Missing date or title become empty text so values from a recycled row are cleared.
        tvTime.setText(
                post.getPrettyDate() != null ? post.getPrettyDate() : "");
        tvTitle.setText(post.getTitle() != null ? post.getTitle() : "");

        boolean isImageNeeded = !TextUtils.isEmpty(post.getImgUrl());
        boolean imagesAllowed = preferences.shouldLoadImages();

        // Shown only with an image URL and images allowed, so a recycled holder never keeps the
        // previous post's image.
        ivPostImage.setVisibility(isImageNeeded && imagesAllowed ? View.VISIBLE : View.GONE);
        if (isImageNeeded && imagesAllowed) {
            downloadImage(ivPostImage, post.getImgUrl());
        }

        // Replaced on each bind, so a tap reports the post bound last, not one from an earlier use
        // of this holder.
        tvReadNext.setOnClickListener(item -> onReadNextClick(post, item));
    }
}
