/*
 * Decodes a stored bit mask into four flags, one per bit. The bits are independent, so several
 * flags can be true at once.
 */
package com.veldavio.android.data.entity;

/**
 * Store "rate the app" status
 */
public class RateAppStatus {

    public static final int RATE_APP_VOTED = 1;
    public static final int RATE_APP_DISLIKED = 1 << 1; // 2
    public static final int RATE_APP_REMIND_LATER = 1 << 3; // 8
    public static final int RATE_APP_LIKED = 1 << 2; // 4

    public final boolean disliked;
    public final boolean voted;
    public final boolean later;
    public final boolean liked;

    /**
     * Each flag tests its own bit. For example, status 13 (1 + 4 + 8) gives voted, liked and later
     * true and disliked false, and 0 gives all four false.
     */
    public RateAppStatus(int status) {
        voted = (status & RATE_APP_VOTED) == RATE_APP_VOTED;
        disliked = (status & RATE_APP_DISLIKED) == RATE_APP_DISLIKED;
        later = (status & RATE_APP_REMIND_LATER) == RATE_APP_REMIND_LATER;
        liked = (status & RATE_APP_LIKED) == RATE_APP_LIKED;
    }

    @Override
    public String toString() {
        return String.format("voted = %s\nliked %s\ndisliked %s\nlater %s", voted, liked, disliked, later);
    }
}
