/*
 * Shrinks ViewPager pages vertically as they move off center, from full height at position 0 down
 * by 0.15 per page of offset.
 */
package com.veldavio.android.presentation.view.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float BIG_SCALE = 1.0f;
    private static final float SMALL_SCALE = 0.85f;

    private static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;

    @Override
    public void transformPage(View view, float position) {
        float scale = position > 0 ? BIG_SCALE - DIFF_SCALE * position
                : BIG_SCALE + DIFF_SCALE * position;
        // Keeps scale from going negative for far-off pages.
        scale = scale < 0 ? 0 : scale;
        view.setScaleY(scale);

    }
}
