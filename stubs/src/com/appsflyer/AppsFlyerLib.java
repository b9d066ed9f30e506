// Stand-in for the AppsFlyer SDK's AppsFlyerLib: the SDK sends its events to AppsFlyer's servers, which must not
// be reached from here; with no attribution service, nothing is sent and no conversion data arrives.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCurrencyCode(String currencyCode) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
