/*
 * A RecyclerView view holder that keeps the single item view passed to its constructor, so an
 * adapter can reuse it across rows of AbstractElement items.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.data.entity.elements.AbstractElement;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(AbstractElement element) {
    }
}
