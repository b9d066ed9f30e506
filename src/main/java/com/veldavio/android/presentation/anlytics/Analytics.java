/*
 * Sends one analytics event to Flurry, Facebook, Firebase and AppsFlyer, and writes it to the
 * Timber log. The public entry point is sendAnalyticsEvent. It first adds a build prefix to the
 * action, then passes the same screen, category, action and label to each sender in turn. Each
 * sender shapes those four values for its own library.
 */
package com.veldavio.android.presentation.anlytics;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class Analytics {

    private static final String TAG = "Analytics";

    private final FirebaseAnalytics firebaseAnalytics;
    private Context context;
    private boolean showEvents = false;
    private AppEventsLogger logger;
    private RemoteConfigDataRepository remoteConfigDataRepository;

    @Inject
    public Analytics(FirebaseAnalytics firebaseAnalytics, AppEventsLogger logger,
                     AppsFlyerLib appsFlyerLib, Context context, RemoteConfigDataRepository remoteConfigDataRepository) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.logger = logger;
        this.context = context;
        this.remoteConfigDataRepository = remoteConfigDataRepository;

    }

    /**
     * Builds the action prefix from the first two parts of the version string. "9.1.22" becomes "9
     * 1 22", splits into ["9","1","22"], and returns "v91_". The third part is dropped.
     */
    private String getBuildVersion() {

        String versionDot = "9.1.22".replace(".", " ");
        String[] parts = versionDot.split(" ");

        return "v" + parts[0] + parts[1] + "_";
    }

    /**
     * Facebook receives only the action name. Screen, category and label are not sent.
     */
    private void sendFacebookAnalyticsEvent(final String screenName, String category, final String action,
                                            String label) {
        logger.logEvent(action);
    }

    /**
     * Puts the screen, category and label into a Bundle under fixed keys, then logs it with the
     * action as the event name.
     */
    private void sendFirebaseUserAction(String screenName,
                                        String category,
                                        String action,
                                        String label,
                                        Map<String, String> params) {
        // Returns without logging anything when no Context was injected.
        if (context == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", screenName);
        bundle.putString("Category", category);
        bundle.putString("Label", label);

        // Extra params are added after the fixed keys, so a param named "ScreenName", "Category"
        // or "Label" replaces that value. A null map adds nothing, which is the case for
        // sendAnalyticsEvent.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }

        firebaseAnalytics.logEvent(action, bundle);
    }

    /**
     * Flurry receives the action as the event name and the other three values as a string map.
     */
    private void sendFlurryAnalyticsEvent(final String eventName, String category, String action,
                                          String label) {
        final Map<String, String> eventParams = new HashMap<>();
        eventParams.put("ScreenName", eventName);
        eventParams.put("Category", category);
        eventParams.put("Label", label);

        FlurryAgent.logEvent(action, eventParams);
    }

    private void sendLogAnalytics(String eventName, String category, String sendAction,
                                  String label) {
        Timber.d("sendAnalytics %s %s %s %s", eventName, category, sendAction, label);
    }

    /**
     * Every sender gets the prefixed action, in this order: Flurry, Facebook, Firebase, AppsFlyer,
     * then the log. For example, "home_view" is sent as "v91_home_view".
     */
    public void sendAnalyticsEvent(String eventName, String category, String sentAction,
                                   String label) {

        String resAction = getBuildVersion() + sentAction;
        sendFlurryAnalyticsEvent(eventName, category, resAction, label);
        sendFacebookAnalyticsEvent(eventName, category, resAction, label);
        sendFirebaseUserAction(eventName, category, resAction, label, null);
        sendAppsFlyerAnalyticsEvent(eventName, category, resAction, label);
        sendLogAnalytics(eventName, category, resAction, label);
    }

    /**
     * Takes the library through AppsFlyerLib.getInstance(). These map keys end with a space, so
     * they are not the same strings as the ScreenName/Category/Label keys sent to Flurry and
     * Firebase.
     */
    public void sendAppsFlyerAnalyticsEvent(String eventName, String category, String action,
                                              String label) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("ScreenName ", eventName);
        eventValue.put("Category ", category);
        eventValue.put("Label ", label);
        AppsFlyerLib.getInstance().logEvent(context, action, eventValue);
    }
}
