/*
 * Keeps analytics counters and a once-per-day gate in a private SharedPreferences file. The
 * increment methods read the stored count and write back the sum, while the set methods overwrite
 * it. readySendUniqueEvent both checks and records the send time, so callers should call it only
 * when they will actually send.
 */
package com.veldavio.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsPreferences {

    public static final String FEED_LOADED_NEWS = "FeedLoadedNews";

    public static final String LAST_SEND_UNIQUE_EVENT_DATE = "last_send_unique_event_date";
    public static final String CARD_SEEN = "cardSeen";

    private final SharedPreferences preferences;
    private final Context context;

    @Inject
    public AnalyticsPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ANALYTICS_TUKO_PREF", Context.MODE_PRIVATE);
    }

    public int getCardNewsSeen() {
        return preferences.getInt(CARD_SEEN, 0);
    }

    public int getLoadedNews() {
        return preferences.getInt(FEED_LOADED_NEWS, 0);
    }

    /**
     * Adds num to the stored count, so 5 stored plus 3 gives 8; a missing key counts as 0 and a
     * negative num lowers it.
     */
    public void incrementCardNewsSeen(int num) {
        preferences.edit().putInt(CARD_SEEN, getCardNewsSeen() + num).apply();
    }

    public void incrementLoadedNews(int num) {
        preferences.edit().putInt(FEED_LOADED_NEWS, getLoadedNews() + num).apply();
    }

    /**
     * A missing timestamp reads as 0, so the first call returns true. After that it returns true
     * only once more than a full day has passed since the stored time.
     */
    public boolean readySendUniqueEvent() {
        long lastSendUniqueEventDate = preferences.getLong(LAST_SEND_UNIQUE_EVENT_DATE, 0);
        boolean isUniqueEventReadyToSend =
                System.currentTimeMillis() - lastSendUniqueEventDate > TimeUnit.DAYS.toMillis(1);

        // Storing the current time on success makes any further call within the next day return
        // false.
        if (isUniqueEventReadyToSend) {
            preferences.edit().putLong(LAST_SEND_UNIQUE_EVENT_DATE, System.currentTimeMillis()).apply();
        }
        return isUniqueEventReadyToSend;
    }

    public void setCardNewsSeen(int total) {
        preferences.edit().putInt(CARD_SEEN, total).apply();
    }

    public void setFeedLoadedNews(int total) {
        preferences.edit().putInt(FEED_LOADED_NEWS, total).apply();
    }
}
