package com.veldavio.android.data.entity;

/**
 * Text size of a post, as a scale applied to the normal size.
 */
public enum AppTextSize {
    /**
     * A normal size of 16 becomes 13.6 at SMALL and 19.2 at LARGE.
     */
    SMALL(0.85f),
    NORMAL(1f),
    LARGE(1.2f);

    private final float scale;

    AppTextSize(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
