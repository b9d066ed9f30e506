package com.veldavio.android.presentation;

import com.onesignal.OneSignal;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.pushmessaging.NotificationClickListener;

/** The application class named in the manifest. */
public class App extends CoreApplication {

    @Override
    public void onCreate() {
        // The base application setup finishes before push handling is initialised.
        super.onCreate();
        // An opened push opens its post.
        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationClickListener(this)).init();
    }
}
