/*
 * Shows one recommended post with its title, date, view count and an optional small image, and
 * reports the post with its recommended position when the row is tapped.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.RecommendedElement;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

public class RecommendedPostViewHolder extends RecyclerView.ViewHolder {

    private TextView title, time, tvCount;
    private ImageView imageView;

    public RecommendedPostViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tvTime);
        tvCount = itemView.findViewById(R.id.tv_views_count);
        imageView = itemView.findViewById(R.id.iv_post_image);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element, boolean shouldLoadImages) {
        RecommendedElement recommendedElement = (RecommendedElement) element;
        Post post = recommendedElement.getPost();

        title.setText(post.getTitle());
        time.setText(post.prettyDate);
        // String.valueOf makes setText take the text overload; a bare int argument would be read
        // as a string resource id.
        tvCount.setText(String.valueOf(post.getViewsCount()));

        // The listener sits on the whole row and is replaced on each bind, so a recycled row
        // reports its current post.
        itemView.setOnClickListener(v -> callback.onRecommendedClick(post, recommendedElement.getRecommendedPosition()));

        // With images off the view is GONE and no request is made; this row loads the small image
        // URL, where the read-next teaser loads the full one.
        if (shouldLoadImages) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(post.getImgSmallUrl())
                    .placeholder(R.drawable.img_logo_small)
                    .error(R.drawable.img_logo_small)
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
