// Stand-in for the Facebook SDK's AppEventsLogger: the real one needs the initialised SDK and sends to Facebook's
// servers, which must not be reached from here; nothing is sent.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }
}
