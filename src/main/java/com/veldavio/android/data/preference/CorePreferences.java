/*
 * Wraps two SharedPreferences stores, a named private file and the app's default preferences,
 * behind typed getters and setters for settings, counters, timestamps, update flags, push history
 * and the signed-in profile. Keys are split between the two stores, and a value is only seen when
 * it is read from the store it was written to. Time checks compare stored epoch milliseconds with
 * the current clock, and a missing timestamp defaults to 0, so most "is it time" checks pass on
 * first use. Writes go through apply(), which updates memory at once and saves to disk in the
 * background. Callers watch changes through PreferenceChangeListener, and the class subscribes
 * itself to both stores only while at least one listener is attached.
 */
package com.veldavio.android.data.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import com.veldavio.android.R;
import com.veldavio.android.data.Utils;
import com.veldavio.android.data.entity.AppTextSize;
import com.veldavio.android.data.entity.ConfigItem;
import com.veldavio.android.data.entity.NewsTheme;
import com.veldavio.android.data.network.response.ProfileModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Implements the store change callback itself, so one instance can forward changes from both
 * stores to its own listener list.
 */
public class CorePreferences implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String AFTER_UPDATE_MESSAGE_SHOWED = "AfterUpdateMessageShowed";
    public static final String TIME_UPDATE_LIKED = "TimeUpdateLiked";
    public static final String UPDATED = "Updated";
    /**
     * These two key names match what setConfigs produces, because it upper-cases config keys
     * before storing them.
     */
    private static final String UPDATE = "UPDATE";
    private static final String FORCE_UPDATE = "FORCE_UPDATE";
    /**
     * Static, so it is shared by every instance and serialises the read-modify-write of the push
     * history in setPushReceived.
     */
    private static final Object PUSH_LOCK = new Object();

    protected Context context;
    protected final SharedPreferences preferences;
    private final SharedPreferences defaultPreferences;
    /**
     * Its emptiness decides whether this object is registered on the stores: see addListener and
     * removeListener.
     */
    private List<PreferenceChangeListener> listeners;

    /**
     * Opens the private file in MODE_PRIVATE and the default store for the same context, and keeps
     * the context for resource lookups such as the default theme.
     */
    public CorePreferences(Context context) {
        this.listeners = new ArrayList<>();
        this.context = context;
        preferences = context.getSharedPreferences("TUKO_PREF", Context.MODE_PRIVATE);
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setLastUpdateVersionNumber(int versionCode) {
        preferences.edit().putInt("last_update_version_number", versionCode).apply();
    }

    /**
     * Keeps the earliest date, not the latest: with 5000 stored, 3000 replaces it and 7000 is
     * ignored. A stored 0 means nothing has been saved yet, so the first call always writes.
     */
    public void setLatestReadPostDateIfNeed(long dateInMillis) {
        long lastSavedPost = getLatestReadPostDateInMillis();
        if (lastSavedPost == 0 || dateInMillis < lastSavedPost) {
            defaultPreferences.edit().putLong("latest_read_post_date", dateInMillis).apply();
        }
    }

    public int getLastUpdateVersionNumber() {
        return preferences.getInt("last_update_version_number", 0);
    }

    public boolean getNotificationEnabled() {
        return defaultPreferences.getBoolean("switch_availability", true);
    }

    public void setNotificationEnabled(boolean isNotificationEnabled) {
        defaultPreferences.edit().putBoolean("switch_availability", isNotificationEnabled).apply();
    }

    public void saveOneSignalId(String id) {
        preferences.edit().putString("one_signal", id).apply();
    }

    public int getReadingPostForComments() {
        return preferences.getInt("reading_post_id2", -1);
    }

    public void setReadingCommentsForPost(int readingPostId) {
        preferences.edit().putInt("reading_post_id2", readingPostId).apply();
    }

    public long getCategoriesRefreshTime() {
        return preferences.getLong("CategoriesRefreshTime", 0);
    }

    public void setCategoriesRefreshTime(long time) {
        preferences.edit().putLong("CategoriesRefreshTime", time).apply();
    }

    public boolean getNotificationSounds() {
        return defaultPreferences.getBoolean("switch_sounds", true);
    }

    public void setNotificationSounds(boolean isNotificationSounds) {
        defaultPreferences.edit().putBoolean("switch_sounds", isNotificationSounds).apply();
    }

    public boolean getNotificationVibration() {
        return defaultPreferences.getBoolean("switch_vibration", true);
    }

    public void setNotificationVibration(boolean isNotificationVibration) {
        defaultPreferences.edit().putBoolean("switch_vibration", isNotificationVibration).apply();
    }

    /**
     * The setting is stored as a string and mapped as "2" to 1, "1" to 3, and any other number to
     * 6. isInBoundOfDailyPushCount divides 6 by this value, so every result divides 6 exactly. A
     * stored value that is not a number makes parseInt throw NumberFormatException.
     */
    public int getNotificationFrequency() {
        int value = Integer.parseInt(defaultPreferences.getString("notification_frequency", "0"));
        int freq = 6;
        switch (value) {
            case 2: {
                freq = 1;
                break;
            }
            case 1: {
                freq = 3;
                break;
            }
        }
        return freq;
    }

    public long getTimeOfLastPushOnWifi() {
        return defaultPreferences.getLong("wifi_push_time", 0);
    }

    public void saveTimeOfLastPushOnWifi(long time) {
        defaultPreferences.edit().putLong("wifi_push_time", time).apply();
    }

    /**
     * Parses the stored string as "0" small, "1" normal and "2" large, and any other number falls
     * back to normal. setTextSize stores the number as a string so that this parse can read it.
     */
    public AppTextSize getTextSizeProperty() {
        int value = Integer.parseInt(defaultPreferences.getString("text_size", "1"));
        AppTextSize textSize = AppTextSize.NORMAL;
        switch (value) {
            case 0: {
                textSize = AppTextSize.SMALL;
                break;
            }
            case 1: {
                textSize = AppTextSize.NORMAL;
                break;
            }
            case 2: {
                textSize = AppTextSize.LARGE;
                break;
            }
        }
        return textSize;
    }

    public void setTextSize(int size) {
        defaultPreferences.edit().putString("text_size", String.valueOf(size)).apply();
    }

    public boolean shouldLoadImages() {
        return !defaultPreferences.getBoolean("do_not_load_image", false);
    }

    public void setNoImages(boolean noImages) {
        defaultPreferences.edit().putBoolean("do_not_load_image", noImages).apply();
    }

    public int getClosedAdCounter() {
        return defaultPreferences.getInt("closed_add_counter", 0);
    }

    /**
     * Reads and rewrites the stored count in two steps, so the new value is based on whatever was
     * stored at the moment of the read.
     */
    public void incrementClosedAdCounter() {
        int count = getClosedAdCounter();
        defaultPreferences.edit().putInt("closed_add_counter", count + 1).apply();
    }

    /**
     * Resets the same closed-ad counter that incrementClosedAdCounter raises.
     */
    public void clearSubscriptionAdCounter() {
        defaultPreferences.edit().putInt("closed_add_counter", 0).apply();
    }

    public int getSubscriptionDialogShowCounter() {
        return defaultPreferences.getInt("subscription_dialog_show_counter", 0);
    }

    public void incrementSubscriptionDialogShowCounter() {
        int count = getSubscriptionDialogShowCounter();
        defaultPreferences.edit().putInt("subscription_dialog_show_counter", count + 1).apply();
    }

    public void clearSubscriptionDialogShowCounter() {
        defaultPreferences.edit().putInt("subscription_dialog_show_counter", 0).apply();
    }

    public boolean getShowRemoveAdsNativeDialog() {
        return defaultPreferences.getBoolean("show_remove_ads_native_dialog", true);
    }

    public void setShowRemoveAdsNativeDialog(boolean showDialog) {
        defaultPreferences.edit().putBoolean("show_remove_ads_native_dialog", showDialog).apply();
    }

    /**
     * Returns -1 when no expiration is stored, which isSubscriptionValid treats as expired.
     */
    public long getSubscriptionExpirationDate() {
        return defaultPreferences.getLong("subscription_expired_date", -1);
    }

    public void setSubscriptionExpirationDate(long date) {
        defaultPreferences.edit().putLong("subscription_expired_date", date).apply();
    }

    /**
     * Valid while the expiration time is now or later. With the default of -1 the difference is
     * negative, so a stored date is needed before this can return true.
     */
    public boolean isSubscriptionValid() {
        long subscriptionExpirationDateTime = getSubscriptionExpirationDate();
        long currentTime = new Date().getTime();
        long dif = subscriptionExpirationDateTime - currentTime;
        return dif >= 0;
    }

    public String getOrderId() {
        return defaultPreferences.getString("order_id", "");
    }

    public void setOrderId(String orderId) {
        defaultPreferences.edit().putString("order_id", orderId).apply();
    }

    /**
     * True when more than three days (259,200,000 ms) have passed since setTimeCheckSubscription
     * last ran, and always true before the first check because the default is 0.
     */
    public boolean isTimeToCheckSubscription() {
        long lastCheckedTimeMillis = defaultPreferences.getLong("last_time_subscription_check", 0);
        return System.currentTimeMillis() - lastCheckedTimeMillis > TimeUnit.DAYS.toMillis(3);
    }

    public void setTimeCheckSubscription(Context context) {
        long currentTimeMillis = new Date().getTime();
        defaultPreferences.edit().putLong("last_time_subscription_check", currentTimeMillis).apply();
    }

    public long getAppLaunchedCount() {
        return preferences.getLong("launch_count", 0);
    }

    public void incrementAppLaunchedCount() {
        long count = getAppLaunchedCount();
        preferences.edit().putLong("launch_count", count + 1).apply();
    }

    public void resetLaunchCount(){
        preferences.edit().putLong("launch_count", 0).apply();
    }

    /**
     * The caller picks the key, and it shares the private store with every other key here, so it
     * must not clash with one of them. setDialogShow sets it to true.
     */
    public boolean isDialogShown(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * The counter is written as a long by the increment and as an int by the clear, so the read
     * has to handle both stored types.
     */
    public long getAfterUpdateAppLaunchCount() {
        try {
            return preferences.getLong("after_update_launch_count", 0);
        } catch (ClassCastException e) {
            // the counter may have been stored as an int
            return preferences.getInt("after_update_launch_count", 0);
        }
    }

    public void incrementAfterUpdateLaunchCount() {
        long count = getAfterUpdateAppLaunchCount();
        preferences.edit().putLong("after_update_launch_count", count + 1).apply();
    }

    public void clearAfterUpdateLaunchCount() {
        // Writes an int, so the next read after a clear goes through the int branch of
        // getAfterUpdateAppLaunchCount until an increment stores a long again.
        preferences.edit().putInt("after_update_launch_count", 0).apply();
    }

    public void setDialogShow(String key) {
        preferences.edit().putBoolean(key, true).apply();
    }

    public int getLastManualUpdateVersion() {
        return preferences.getInt("last_manual_update_version", 0);
    }

    public void setLastManualUpdateVersion(int value) {
        preferences.edit().putInt("last_manual_update_version", value).apply();
    }

    /**
     * Writes the current time only while no install time is stored (0 or less), so later calls
     * keep the first value.
     */
    public void setInstallTimeIfNeed() {
        if (getInstallTime() <= 0) {
            preferences.edit().putLong("installTime", System.currentTimeMillis()).apply();
        }
    }

    public long getInstallTime() {
        return preferences.getLong("installTime", 0);
    }


    public boolean getImmortalNotificationEnable() {
        return defaultPreferences.getBoolean("switch_immortal_notification", false);
    }

    public void setImmortalNotificationEnable(boolean enabled) {
        defaultPreferences.edit().putBoolean("switch_immortal_notification", enabled).apply();
    }

    /**
     * Passes the install time and now to Utils.calculateDiffInDays. If no install time has been
     * set, the start point is 0.
     */
    public int getDayOfUsage() {
        return Utils.calculateDiffInDays(getInstallTime(), System.currentTimeMillis());
    }

    public void setDateFirstAppLaunch(long date) {
        defaultPreferences.edit().putLong("first_app_launch_date", date).apply();
    }

    public long getFirstAppLaunchDate() {
        return defaultPreferences.getLong("first_app_launch_date", 0);
    }

    /**
     * Falls back to the id in the default_theme_value string resource when no theme is stored,
     * then maps the id to a NewsTheme.
     */
    public NewsTheme getNewsTheme() {
        String themeId = defaultPreferences.getString("news_theme",
                context.getString(R.string.default_theme_value));
        return NewsTheme.getThemeById(themeId);
    }

    public void setNewsTheme(NewsTheme theme) {
        defaultPreferences.edit().putString("news_theme", theme.getValue()).apply();
    }

    public void setPushToken(String refreshedToken) {
        preferences.edit().putString("push_token", refreshedToken).apply();
    }

    public String getPushToken() {
        return preferences.getString("push_token", "");
    }

    /**
     * Reads the id from the private store, using a fixed fallback when it is missing, and copies
     * the result into the default store on every call, so this getter also writes.
     */
    public String getFlurryId() {
        String flurryId = preferences.getString("flurry_id", "YOUR_FLURRY_API_KEY");
        defaultPreferences.edit().putString("flurry_id", flurryId).apply();
        return flurryId;
    }

    public String getOneSignalId() {
        return preferences.getString("one_signal", "");
    }

    public long getTimeUpdateLiked() {
        return preferences.getLong(TIME_UPDATE_LIKED, 0);
    }

    public void setTimeUpdateLiked(long time) {
        preferences.edit().putLong(TIME_UPDATE_LIKED, time).apply();
    }

    /**
     * Returns the flag that onRetentionRequestSent sets to true, and false before that.
     */
    public boolean isReadySendRetentionRequest() {
        return defaultPreferences.getBoolean("on_retention_request_has_been_sent", false);
    }

    public void onRetentionRequestSent() {
        defaultPreferences.edit().putBoolean("on_retention_request_has_been_sent", true).apply();
    }

    /**
     * Adds one calendar day to the first launch date and checks whether today falls on that day,
     * comparing year and day-of-year in the default time zone. The year check is what handles a
     * first launch on a year's last day, whose next day is day 1 of the following year. With no
     * stored date, the base is the epoch.
     */
    public boolean isRetentionOnSecondDay() {
        long firstAppLaunchDateInMillis = defaultPreferences
                .getLong("first_app_launch_date", 0);
        Calendar afterFirstDaySinceInstallation = Calendar.getInstance();
        afterFirstDaySinceInstallation.setTimeInMillis(firstAppLaunchDateInMillis);
        afterFirstDaySinceInstallation.add(Calendar.DAY_OF_YEAR, 1);

        Calendar currentTime = Calendar.getInstance();

        int yearAfterFirstDaySinceInstallation = afterFirstDaySinceInstallation.get(Calendar.YEAR);
        int yearOfCurrentTime = currentTime.get(Calendar.YEAR);

        int dayAfterFirstDaySinceInstallation = afterFirstDaySinceInstallation.get(Calendar.DAY_OF_YEAR);
        int dayOfCurrentTime = currentTime.get(Calendar.DAY_OF_YEAR);

        return yearOfCurrentTime == yearAfterFirstDaySinceInstallation &&
                dayAfterFirstDaySinceInstallation == dayOfCurrentTime;
    }

    public void setInvitedToFriendsNativeDialog(int invitedStatus) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            editor.putInt("invite_friends_status", invitedStatus);
            editor.apply();
        }
    }

    public void setIsNewsEnabled(boolean enabled) {
        preferences.edit().putBoolean("lockscreen_news", enabled).apply();
    }

    public boolean isNewsEnabled() {
        return preferences.getBoolean("lockscreen_news", false);
    }

    public int getInvitedToFriendsStatus() {
        return preferences.getInt("invite_friends_status", 0);
    }

    /**
     * Same calculation as getDayOfUsage, but counted from the time stored by setUpdateTime.
     */
    public int getDayAfterUpdate() {
        return Utils.calculateDiffInDays(getUpdateTime(), System.currentTimeMillis());
    }

    public void setUpdateTime(long time) {
        preferences.edit().putLong("updateTime", time).apply();
    }

    public long getUpdateTime() {
        return preferences.getLong("updateTime", 0);
    }

    public int getRateUpdateStatus() {
        return preferences.getInt("rate_update_status", 0);
    }

    public void setRateUpdateStatus(int status) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            editor.putInt("rate_update_status", status);
            editor.apply();
        }
    }

    public int getRateAppStatus() {
        return preferences.getInt("rate_app_status", 0);
    }

    public void setLastWhatsNewVersion(int lastWhatsNewVersion) {
        preferences.edit().putInt("last_whats_new_version", lastWhatsNewVersion).apply();
    }

    public int getLastWhatNewVersion() {
        return preferences.getInt("last_whats_new_version", 0);
    }

    public void setRateAppStatus(int status) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            editor.putInt("rate_app_status", status);
            editor.apply();
        }
    }

    public void setInviteLaterClickTime(long time) {
        preferences.edit().putLong("InviteLaterClickTime", time).apply();
    }

    public long getInviteLaterClickTime() {
        return preferences.getLong("InviteLaterClickTime", 0);
    }

    public void setFeedbackLaterClickTime(long time) {
        preferences.edit().putLong("FeedbackLaterClickTime", time).apply();
    }

    /**
     * The flag is 1 only when setConfigs stored a config item whose key upper-cases to
     * FORCE_UPDATE and whose value is "1". Any other value, or none, means false.
     */
    public boolean needForceUpdateApplication() {
        int value = preferences.getInt(FORCE_UPDATE, 0);
        return 1 == value;
    }

    public boolean needUpdateApplication() {
        int value = preferences.getInt(UPDATE, 0);
        return 1 == value;
    }

    /**
     * Clears both update flags that setConfigs may have set, using two separate edits.
     */
    public void resetUpdateConfig() {
        preferences.edit().putInt(FORCE_UPDATE, 0).apply();
        preferences.edit().putInt(UPDATE, 0).apply();
    }

    public boolean wasUpdated() {
        return preferences.getBoolean(UPDATED, false);
    }

    public void setUpdated(boolean value) {
        preferences.edit().putBoolean(UPDATED, value).apply();
    }

    public boolean getAfterUpdateMessageShowed() {
        return preferences.getBoolean(AFTER_UPDATE_MESSAGE_SHOWED, false);
    }

    public void setAfterUpdateMessageShowed(boolean value) {
        preferences.edit().putBoolean(AFTER_UPDATE_MESSAGE_SHOWED, value).apply();
    }

    public boolean getPreloadState() {
        return defaultPreferences.getBoolean("preload", false);
    }

    public void setPreloadState(boolean state) {
        SharedPreferences.Editor editor = defaultPreferences.edit();
        editor.putBoolean("preload", state);
        editor.apply();
    }

    /**
     * Defaults to -1 here, while isTimeToUpdateRegId reads the same key with a default of 0.
     */
    public long getRegIdUpdateTime() {
        return defaultPreferences.getLong("last_time_reg_id", -1);
    }

    /**
     * True when more than seven days have passed since the last registration id update, and always
     * true when none is stored.
     */
    public boolean isTimeToUpdateRegId() {
        long lastUpdateTimeMillis = defaultPreferences.getLong("last_time_reg_id", 0);
        return System.currentTimeMillis() - lastUpdateTimeMillis > TimeUnit.DAYS.toMillis(7);
    }

    /**
     * Putting a null string removes the key, so getRegistrationId returns its null default
     * afterwards.
     */
    public void invalidateRegId() {
        defaultPreferences.edit().putString("registration_id", null).apply();
    }

    /**
     * A null id leaves any stored id in place, but the timestamp is still updated. Both changes go
     * out in a single apply.
     */
    public void setTimeOfUpdateRegId(String regId, long timeInMillis) {
        SharedPreferences.Editor editor = defaultPreferences.edit();
        if (regId != null) {
            editor.putString("registration_id", regId);
        }
        editor.putLong("last_time_reg_id", timeInMillis);
        editor.apply();
    }

    public String getRegistrationId() {
        return defaultPreferences.getString("registration_id", null);
    }

    /**
     * Same three-day rule as isTimeToCheckSubscription, timed by setTimeClearingCache.
     */
    public boolean isTimeToClearCache() {
        long lastClearingCacheTimeMillis = defaultPreferences.getLong("last_time_clear_cache", 0);
        return System.currentTimeMillis() - lastClearingCacheTimeMillis > TimeUnit.DAYS.toMillis(3);
    }

    public void setTimeClearingCache() {
        defaultPreferences.edit().putLong("last_time_clear_cache", System.currentTimeMillis()).apply();
    }

    public long getLatestReadPostDateInMillis() {
        return defaultPreferences.getLong("latest_read_post_date", 0);
    }

    /**
     * Stores each item under its upper-cased key as an int, with one apply per item. A value that
     * is not an integer throws NumberFormatException, and items written before it stay stored.
     */
    public void setConfigs(List<ConfigItem> configItems) {
        for (ConfigItem configItem : configItems) {
            preferences.edit().putInt(configItem.getKey().toUpperCase(),
                    Integer.parseInt(configItem.getValue())).apply();
        }
    }

    /**
     * Keeps a rolling history of up to 12 push receipt times, stored as ISO strings. The string
     * set API needs Honeycomb, so older devices do nothing.
     */
    public void setPushReceived() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            return;
        synchronized (PUSH_LOCK) {
            // The set returned by getStringSet must not be modified, so it is copied into a new
            // LinkedHashSet before any change.
            Set<String> saved = Collections.synchronizedSet(new LinkedHashSet<>(getSavedPushes()));
            // keep at most 12 entries: drop the oldest one before adding
            if (saved.size() >= 12) {
                // Parses each stored string to find the earliest time. At the 12-entry limit this
                // drops one entry so that adding the new one keeps the total at 12.
                Date oldest = null;
                for (String s : saved) {
                    if (oldest == null) {
                        oldest = Utils.getDateIso(s);
                    } else {
                        Date pushDate = Utils.getDateIso(s);
                        if (pushDate.getTime() < oldest.getTime()) {
                            oldest = pushDate;
                        }
                    }
                }
                // Removes the oldest entry by turning its parsed date back into a string, which
                // only matches if formatting round-trips to the stored text.
                saved.remove(Utils.getStringFromDateIso(oldest));
            }
            // Because this is a set, a new timestamp whose string equals one already stored adds
            // nothing.
            saved.add(Utils.getStringFromDateIso(new Date()));
            savePushes(saved);
        }
    }

    /**
     * Counts the stored push times that fall on today. Devices below Honeycomb are never limited.
     */
    public boolean isInBoundOfDailyPushCount() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            return true;
        int result = 0;
        Set<String> push = getSavedPushes();
        for (String s : push) {
            if (DateUtils.isToday(Utils.getDateIso(s).getTime())) {
                result++;
            }
        }
        // The step is 6 divided by the frequency: frequency 6 gives step 1, so any count up to 6
        // passes. Frequency 3 gives step 2, so counts 0, 2, 4 and 6 pass. Frequency 1 gives step
        // 6, so only 0 and 6 pass.
        return result % (6 / getNotificationFrequency()) == 0 && result <= 6;
    }

    /**
     * True once the time stored by setNextDeletedPostsIdsRequestInMillis has passed, and always
     * true when none is stored.
     */
    public boolean readyRequestDeletedPostsIds() {
        long timeOfNextRequest = defaultPreferences.getLong("next_request_deleted_posts_ids", 0);
        return Calendar.getInstance().getTime().getTime() > timeOfNextRequest;
    }

    /**
     * Schedules the next allowed request six hours (21,600,000 ms) from now.
     */
    public void setNextDeletedPostsIdsRequestInMillis() {
        long nextRequestTimeInMillis = Calendar.getInstance().getTime().getTime() +
                TimeUnit.HOURS.toMillis(6);
        defaultPreferences.edit().putLong("next_request_deleted_posts_ids",
                nextRequestTimeInMillis).apply();
    }

    /**
     * Builds a new model on each call from the six profile keys. Missing values come back as null,
     * or -1 for the numeric ids and karma.
     */
    public ProfileModel getProfile() {
        ProfileModel profileModel = new ProfileModel();
        profileModel.setName(preferences.getString("user_profile_name", null));
        profileModel.setPictureUrl(preferences.getString("user_profile_picture_url", null));
        profileModel.setFbUserId(preferences.getLong("fb_user_profile_id", -1L));
        profileModel.setServerId(preferences.getInt("server_user_id2", -1));
        profileModel.setUserToken(preferences.getString("user_server_token", null));
        profileModel.setKarma(preferences.getInt("user_karma", -1));
        return profileModel;
    }

    /**
     * Writes only the fields that are set: non-null strings and karma, and ids above 0. Other
     * fields keep their stored values, so this merges rather than replaces. It returns the same
     * model it was given.
     */
    public ProfileModel updateProfile(ProfileModel profileModel) {
        SharedPreferences.Editor editor = preferences.edit();
        if (profileModel.getName() != null) {
            editor.putString("user_profile_name", profileModel.getName());
        }
        if (profileModel.getPictureUrl() != null) {
            editor.putString("user_profile_picture_url", profileModel.getPictureUrl());
        }
        if (profileModel.getFbUserId() > 0) {
            editor.putLong("fb_user_profile_id", profileModel.getFbUserId());
        }
        if (profileModel.getServerId() > 0) {
            editor.putInt("server_user_id2", profileModel.getServerId());
        }
        if (profileModel.getUserToken() != null) {
            editor.putString("user_server_token", profileModel.getUserToken());
        }
        if (profileModel.getKarma() != null) {
            editor.putInt("user_karma", profileModel.getKarma());
        }
        editor.apply();
        return profileModel;
    }

    /**
     * Removes all six profile keys in one apply, so getProfile then returns its defaults.
     */
    public void removeProfile() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("user_profile_name");
        editor.remove("user_profile_picture_url");
        editor.remove("fb_user_profile_id");
        editor.remove("server_user_id2");
        editor.remove("user_server_token");
        editor.remove("user_karma");
        editor.apply();
    }

    public void setDailyInterstitialToShowTime(long timeInMillis) {
        preferences.edit().putLong("daily_interstitial_time_to_show", timeInMillis).apply();
    }

    public long getDailyInterstitialToShow() {
        return preferences.getLong("daily_interstitial_time_to_show", 0);
    }

    public long getFeedbackLaterClickTime() {
        return preferences.getLong("FeedbackLaterClickTime", 0);
    }

    public void setShowFps(boolean show) {
        defaultPreferences.edit().putBoolean("showFps", show).apply();
    }

    public boolean isShowFps() {
        return defaultPreferences.getBoolean("showFps", false);
    }

    public void saveGalleryCallToActionState(boolean show) {
        defaultPreferences.edit().putBoolean("show_gallery_call_to_action", show).apply();
    }

    public boolean showGalleryCallToAction() {
        return defaultPreferences.getBoolean("show_gallery_call_to_action", false);
    }

    public boolean isOnboardingShown() {
        return defaultPreferences.getBoolean("onboarding_shown", false);
    }

    public void setOnboardingShown() {
        defaultPreferences.edit().putBoolean("onboarding_shown", true).apply();
    }

    public boolean enableWriteLogsToFile() {
        return defaultPreferences.getBoolean("enable_write_logs_to_file", false);
    }

    public void allowWriteLogsToFile(boolean isWriteLogsToFileAllowed) {
        defaultPreferences.edit().putBoolean("enable_write_logs_to_file",
                isWriteLogsToFileAllowed).apply();
    }

    /**
     * Returns the stored set itself, or an empty LinkedHashSet when nothing is stored. Callers
     * must not modify the result.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private Set<String> getSavedPushes() {
        return defaultPreferences.getStringSet("pushes_time", new LinkedHashSet<String>());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void savePushes(Set<String> pushes) {
        defaultPreferences.edit().putStringSet("pushes_time", pushes).apply();
    }

    /**
     * Subscribes to both stores only when the first listener arrives. Adding the same listener
     * twice makes it called twice for each change.
     */
    public void addListener(PreferenceChangeListener listener) {
        if (listeners.isEmpty()) {
            registerListeners();
        }
        listeners.add(listener);
    }

    /**
     * Removes one occurrence and unsubscribes from both stores once the list is empty.
     */
    public void removeListener(PreferenceChangeListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unregisterListeners();
        }
    }

    private void registerListeners() {
        preferences.registerOnSharedPreferenceChangeListener(this);
        defaultPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void unregisterListeners() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        defaultPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Forwards only the key, so listeners cannot tell which of the two stores changed. The same
     * key name in both stores looks the same to them.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        for (PreferenceChangeListener listener : listeners) {
            listener.onPropertyChanged(key);
        }
    }

    /**
     * Receives the key of any changed value in either store while registered through addListener.
     */
    public interface PreferenceChangeListener {
        void onPropertyChanged(String key);
    }
}
