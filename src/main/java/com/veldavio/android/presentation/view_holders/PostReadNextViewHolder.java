/*
 * Holds a read-next row whose bind changes nothing, so the row shows its layout unchanged.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PostReadNextViewHolder extends RecyclerView.ViewHolder {

    public PostReadNextViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int pos){
    }
}
