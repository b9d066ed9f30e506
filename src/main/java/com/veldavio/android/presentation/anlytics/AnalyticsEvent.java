/*
 * Holds the shared names used when analytics events are sent. The EventsCategory enum pairs each
 * category constant with a display name. The string constants are grouped into categories, screen
 * names and actions, and are passed to Analytics.sendAnalyticsEvent.
 */
package com.veldavio.android.presentation.anlytics;

public interface AnalyticsEvent {

    /**
     * Each constant keeps its display name, and getName returns that name, not the enum's name().
     * Renaming a display string changes what reaches the analytics services.
     */
    enum EventsCategory {
        ADS("Advertisement"), MENU("Side Menu_april2017"), NEWS_FEED("News Feed_april2017"),
        NEWS_BODY("News Body_april2017"), BOOKMARKS("Bookmarks_april2017"),
        NATIVE_DIALOGS("Native Dialogues_april2017"), PUSH("Push_april2017"),
        COMMENTS("Comments_april2017"), GALLERY("Gallery_april2017"),
        LOCKER("Locker"),
        REGISTRATION("Registration");

        /**
         * Set once by the constructor and never reassigned.
         */
        private String mName;

        EventsCategory(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * Fields in an interface are implicitly public static final. Some category and screen
     * constants share a value, for example CAT_HOME and SCREEN_HOME are both "home".
     */
    String CAT_HOME = "home";
    String CAT_SIDEBAR = "sidebar";
    String CAT_OPEN_NEWS = "open_news";
    String CAT_SUBSCRIPTION = "subscriptions";
    String CAT_LOGIN = "login";
    String CAT_SIGN_UP = "signup";
    String CAT_ADS = "ads";
    String CAT_SHARE = "share";
    String CAT_COMMENT = "comment";
    String CAT_BOOKMARKS = "bookmarks";

    // List Screens names
    String SCREEN_HOME = "home";
    String SCREEN_NEWS = "news";
    String SCREEN_SIDEBAR = "sidebar";
    String SCREEN_LOGIN = "login";
    String SCREEN_SIGN_UP = "signup";
    String SCREEN_COMMENTS = "comments";
    String SCREEN_SUBSCRIPTION = "subscription";

    /**
     * Unlike the other screen names, this one is written in the form of a class name rather than
     * in lowercase.
     */
    String SCREEN_COMMENTS_FRAGMENT = "CommentsFragment";

    // List of Home screen events actions
    String ACTION_HOME_VIEW = "home_view";
    /**
     * The value of each action constant is sent with the build prefix added. Changing a value
     * starts a new event name in each analytics service.
     */
    String ACTION_SUB_TAP = "subscription_view";
    String ACTION_SB_TAP = "home_sidebar_tap";
    String ACTION_COMMENTS_SENT_VIEW = "\u0441omments_sent_tap";
    String ACTION_COMMENTS_VIEW = "comments_screen_view";
    String ACTION_AB_TAP = "news_add_bookmark_tap";
    String ACTION_SB_NI_TAP = "sidebar_noimages_tap";
    String ACTION_SB_RF_TAP = "sidebar_readoffline_tap";
    String ACTION_AD_IMP = "Ad_impression";
    String ACTION_SHARE_FLOATING_BUTTON = "Share_floating button";

    // List of open news actions
    String ACTION_NF_TAP = "open_news_feed_tap";
    String ACTION_NS_TAP = "open_news_swipe_tap";
    String ACTION_NP_TAP = "open_news_push_opened";
    String ACTION_NT_TAP = "open_news_total_view";
    String ACTION_NR_TAP = "open_news_recommended_tap";
    String ACTION_SHARE_TAP = "news_share_tap";

    // List of Login screen
    String ACTION_LOGIN_SUCCESS = "login_tap_success";

    // List of Signup screen
    String ACTION_REGISTRATION_SUCCESS = "signup_tap_success";
    String ACTION_COMMENT_SENT = "comment_tap_success";
}
