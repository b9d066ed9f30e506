/*
 * Lists the edges a swipe-to-refresh can start from, each tied to an int code for lookup.
 */
package com.veldavio.android.presentation.custom.swipe_refresh_bottom;

public enum SwipeRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    /**
     * Searches the codes one by one, so any unknown value such as 5 falls back to BOTH.
     */
    public static SwipeRefreshLayoutDirection getFromInt(int value) {
        for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        return BOTH;
    }
}
