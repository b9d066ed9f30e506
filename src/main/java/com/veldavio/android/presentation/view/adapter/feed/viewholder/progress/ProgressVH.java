package com.veldavio.android.presentation.view.adapter.feed.viewholder.progress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;

/**
 * The row at the end of the feed while the next page loads; it has nothing to bind.
 */
public class ProgressVH extends RecyclerView.ViewHolder {

    public ProgressVH(View itemView) {
        super(itemView);
    }

    /**
     * The entity is ignored, so this row looks the same at every position.
     */
    public void bind(BaseFeedAdapterEntity entity) {
    }
}
