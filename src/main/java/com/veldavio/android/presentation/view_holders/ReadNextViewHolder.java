/*
 * Shows a teaser for the first of a list of next posts, with its title, date and optional image.
 * Tapping the read-next label hands the whole list to the callback.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.ReadNextElement;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

import java.util.List;

import ua.insomnia.kenya.newsi.R;

public class ReadNextViewHolder extends RecyclerView.ViewHolder {

    private TextView title, time, tvReadNext;
    private ImageView imageView;

    public ReadNextViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tvTitle);
        time = itemView.findViewById(R.id.tvTime);
        tvReadNext = itemView.findViewById(R.id.tvReadNext);
        imageView = itemView.findViewById(R.id.ivPostImage);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element, boolean shouldLoadImages) {
        ReadNextElement readNextElement = (ReadNextElement) element;
        List<Post> posts = readNextElement.getPosts();

        // Only the first post is shown; an empty list throws IndexOutOfBoundsException.
        Post post = posts.get(0);

        title.setText(post.getTitle());
        time.setText(post.prettyDate);

        // Only the label reacts to taps, not the whole row.
        tvReadNext.setOnClickListener(v -> callback.onNextPostsClick(posts));

        // With images off the view is GONE, so it takes no space in the row instead of showing an
        // empty box.
        if (shouldLoadImages) {
            imageView.setVisibility(View.VISIBLE);
            // SOURCE disk caching keeps the downloaded original, so the image is not fetched again
            // for another size.
            Glide.with(itemView.getContext())
                    .load(post.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.img_logo_small)
                    .error(R.drawable.img_logo_small)
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
