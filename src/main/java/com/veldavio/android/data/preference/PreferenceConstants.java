/*
 * Declares the string keys under which settings and app state are saved to and read from key-value
 * preferences. Preferences reads LANGUAGE, and RepositoryPreferences joins LOADTIME with a
 * caller's key. Fields declared in an interface are implicitly public static final, so any class
 * can use them without an instance.
 */
package com.veldavio.android.data.preference;

public interface PreferenceConstants {

    /* Preference */
    String PRELOAD = "preload";
    String DO_NOT_LOAD_IMAGE = "do_not_load_image";
    String FLURRY_ID = "flurry_id";
    String FIRST_APP_LAUNCH_DATE = "first_app_launch_date";
    /**
     * Read by Preferences.getCurrentLanguage, which falls back to "en" when this key has not been
     * saved.
     */
    String LANGUAGE = "language";
    String TEXT_SIZE = "text_size";
    String NEWS_THEME = "news_theme";
    String SWITCH_AVAILABILITY = "switch_availability";
    String SWITCH_IMMORTAL_NOTIFICATION = "switch_immortal_notification";
    String SWITCH_VIBRATION = "switch_vibration";
    String SWITCH_SOUNDS = "switch_sounds";

    /**
     * The values mix camelCase and snake_case spellings. Keep each exactly as written, because a
     * lookup must match the whole string.
     */
    String UPDATE_TIME = "updateTime";
    String LAUNCH_COUNT = "launch_count";
    String AFTER_UPDATE_LAUNCH_COUNT = "after_update_launch_count";
    String INVITE_LATER_CLICK_TIME = "InviteLaterClickTime";
    String FEEDBACK_LATER_CLICK_TIME = "FeedbackLaterClickTime";
    String INSTALL_TIME = "installTime";
    String CATEGORIES_REFRESH_TIME = "CategoriesRefreshTime";
    String RATE_APP_STATUS = "rate_app_status";
    String RATE_UPDATE_STATUS = "rate_update_status";
    String INVITE_FRIENDS_STATUS = "invite_friends_status";
    String REGISTRATION_ID = "registration_id";
    String ENABLE_WRITE_LOGS_TO_FILE = "enable_write_logs_to_file";
    String LAST_WHATS_NEW_VERSION = "last_whats_new_version";
    String PUSHES_TIME = "pushes_time";
    String WIFI_PUSH_TIME = "wifi_push_time";
    String NOTIFICATION_FREQUENCY = "notification_frequency";
    /**
     * Used as a prefix rather than a full key. RepositoryPreferences saves one long per suffix, so
     * the suffix "main" gives the stored key "loadtimemain".
     */
    String LOADTIME = "loadtime";
    String SHOW_FPS = "showFps";
    String LOCKSCREEN_NEWS = "lockscreen_news";
    String ONE_SIGNAL = "one_signal";
    /**
     * The stored string ends in 2 but the constant name does not, so the key cannot be worked out
     * from the name.
     */
    String SERVER_USER_ID = "server_user_id2";
    /**
     * Like SERVER_USER_ID, the stored string has a trailing 2 that the constant name lacks.
     */
    String READING_POST_ID = "reading_post_id2";
    String ON_RETENTION_REQUEST_HAS_BEEN_SENT = "on_retention_request_has_been_sent";

    String USER_PROFILE_NAME = "user_profile_name";
    String USER_PROFILE_PICTURE_URL = "user_profile_picture_url";
    String SHOW_GALLERY_CALL_TO_ACTION = "show_gallery_call_to_action";
    String USER_NAME = "username";
    String FB_USER_PROFILE_ID = "fb_user_profile_id";
    String COMMENTS_TOKEN = "comments_token";

    String CLOSED_ADD_COUNTER = "closed_add_counter";
    String NEXT_REQUEST_DELETED_POSTS_IDS = "next_request_deleted_posts_ids";

    String MAILFIRE_USER_ID = "mailfire";
    String LAST_TIME_CLEAR_CACHE = "last_time_clear_cache";
    String SUBSCRIPTION_EXPIRED_DATE = "subscription_expired_date";
    String SUBSCRIPTION_PRICE_WITH_CURRENCY = "subscription_price_with_currency_";

    String DAILY_INTERSTITIAL_TIME_TO_SHOW = "daily_interstitial_time_to_show";
    String LAST_UPDATE_VERSION_NUMBER = "last_update_version_number";
    String LAST_MANUAL_UPDATE_VERSION = "last_manual_update_version";
    String SHOW_REMOVE_ADS_NATIVE_DIALOG = "show_remove_ads_native_dialog";

    /* subscription */
    String SUBSCRIPTION_DIALOG_SHOW_COUNTER = "subscription_dialog_show_counter";

    String LAST_TIME_SUBSCRIPTION_CHECK = "last_time_subscription_check";
    String LAST_TIME_REG_ID = "last_time_reg_id";
    String LATEST_READ_POST_DATE = "latest_read_post_date";

    String USER_KARMA = "user_karma";
    String ORDER_ID = "order_id";

    String ONBOARDING_SHOWN = "onboarding_shown";
    String USER_SERVER_TOKEN = "user_server_token";
}
