/*
 * Fills a post header row with the title, publish date and view count taken from a title element.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.PostTitleElement;

public class PostTitleViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle, tvDate, tvPostViews;

    public PostTitleViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvPostViews = itemView.findViewById(R.id.tv_post_views);
    }

    public void bind(AbstractElement element) {
        // Casts without checking, so any other element type throws ClassCastException; all three
        // views are set on every bind, so nothing carries over from a recycled row.
        PostTitleElement postTitleElement = (PostTitleElement) element;
        tvTitle.setText(postTitleElement.getTitle());
        tvDate.setText(postTitleElement.getPublishDate());
        tvPostViews.setText(postTitleElement.getPostViews());
    }
}
