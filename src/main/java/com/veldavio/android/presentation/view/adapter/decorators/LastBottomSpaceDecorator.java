/*
 * Adds extra bottom space under only the last adapter item in a RecyclerView.
 */
package com.veldavio.android.presentation.view.adapter.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastBottomSpaceDecorator extends RecyclerView.ItemDecoration {
    private final int bottomDivider;

    public LastBottomSpaceDecorator(int bottomDivider) {
        this.bottomDivider = bottomDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset is set only when the adapter position equals itemCount - 1; with 10 items
        // only position 9 gets bottomDivider pixels below it.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomDivider;
        }
    }
}
