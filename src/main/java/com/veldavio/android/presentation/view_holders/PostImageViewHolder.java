/*
 * Shows an image element with an optional caption, loading the picture through Glide as a square
 * whose side is the x value from Utils.getDisplaySize. When image loading is off, a no-images
 * drawable is shown instead and a tap fetches the real picture. When it is on, a tap reports the
 * image id to the callback.
 */
package com.veldavio.android.presentation.view_holders;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.ImageElement;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

public class PostImageViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView tvTitle;

    public PostImageViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.iv_image);
        tvTitle = itemView.findViewById(R.id.tvDescription);
    }

    /**
     * Loads the real URL over the no-images drawable; the listener stays, so later taps load it
     * again.
     */
    private void reloadImage(String imgUrl, View view) {
        downloadImage(imageView, imgUrl);
    }

    private void downloadImage(ImageView imageView, String imgUrl) {
        // Both dimensions take the x value, so an x of 1080 asks Glide for 1080 by 1080.
        Point size = Utils.getDisplaySize(imageView.getContext());

        Glide.with(imageView.getContext())
                .load(imgUrl)
                .override(size.x, size.x)
                .placeholder(R.drawable.img_t_big)
                .error(R.drawable.img_t_big)
                .into(imageView);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element, boolean shouldLoadImages) {
        ImageElement image = (ImageElement) element;

        if (!TextUtils.isEmpty(image.getTitle())) {
            tvTitle.setVisibility(View.VISIBLE);
            // The cleaned title is written back into the element, so a later bind cleans
            // already-cleaned text.
            image.setTitle(Utils.cleanText(image.getTitle()));
            tvTitle.setText(image.getTitle());
            // Base size times scale, truncated: 48 px at scale 1.25 gives 60 px.
            int textSize = (int) (itemView.getContext().getResources().getDimensionPixelSize(R.dimen.post_text_size) * callback.getScale());
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        String imgUrl = image.getUri();

        // With an empty URL the image view and its listener keep whatever an earlier bind set.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (shouldLoadImages) {
                downloadImage(imageView, imgUrl);
                imageView.setOnClickListener(v -> callback.onImageClick(image.getId()));
            } else {
                downloadImage(imageView, R.drawable.no_images);
                imageView.setOnClickListener(v -> reloadImage(imgUrl, v));
            }
        }
    }

    private void downloadImage(ImageView imageView, int resId) {
        Glide.with(imageView.getContext())
                .load(resId)
                .into(imageView);
    }
}
