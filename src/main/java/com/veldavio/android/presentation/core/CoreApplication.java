/*
 * Application subclass that sets up the app at startup. onCreate initialises Firebase, builds the
 * Dagger component on first use, injects the preferences field, and then starts Flurry and
 * AppsFlyer. The order matters: analytics setup reads the Flurry id from the injected Preferences,
 * so injection must run first.
 */
package com.veldavio.android.presentation.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.App;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.di.component.DaggerAppComponent;
import com.veldavio.android.presentation.di.module.AppModule;
import com.veldavio.android.presentation.di.module.DataModule;
import com.veldavio.android.presentation.di.module.DbModule;
import com.veldavio.android.presentation.di.module.DomainModule;
import com.veldavio.android.presentation.di.module.NetworkModule;
import com.veldavio.android.presentation.di.module.RemoteConfigModule;
import com.flurry.android.FlurryAgent;
import com.google.firebase.FirebaseApp;

import java.util.Map;

import javax.inject.Inject;

public class CoreApplication extends MultiDexApplication {

    @Inject
    Preferences preferences;

    /**
     * Volatile so that the double-checked creation in appComponent() publishes a fully built
     * component to other threads.
     */
    @Nullable
    private volatile AppComponent appComponent;


    /**
     * Each module is created here. AppModule is the only one given the application instance.
     */
    @NonNull
    private AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .dbModule(new DbModule())
                .domainModule(new DomainModule())
                .networkModule(new NetworkModule())
                .dataModule(new DataModule())
                .remoteConfigModule(new RemoteConfigModule())
                .build();
    }

    /**
     * Casts the application context to App, so it throws ClassCastException unless the running
     * application is an App.
     */
    @NonNull
    public static App get(@NonNull Context context) {
        return (App) context.getApplicationContext();
    }

    /**
     * Double-checked locking: the null check outside the lock avoids synchronising once the
     * component exists, and the check inside the lock stops two threads from both building it.
     */
    @NonNull
    public AppComponent appComponent() {
        if (appComponent == null) {
            synchronized (CoreApplication.class) {
                if (appComponent == null) {
                    appComponent = createAppComponent();
                }
            }
        }
        return appComponent;
    }

    /**
     * Needs preferences to be injected already; if it were called before inject, getFlurryId would
     * be called on null.
     */
    public void initializeAnalytics() {
        FlurryAgent.init(this, preferences.getFlurryId());
        // Flurry is told not to capture uncaught exceptions.
        FlurryAgent.setCaptureUncaughtExceptions(false);

        AppsFlyerLib.getInstance().setCurrencyCode("UA");
        // All four conversion callbacks are empty, so attribution results and failures are
        // received but ignored.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        }, this);
    }

    /**
     * Firebase is initialised before the component is built and injected, and analytics starts
     * last, once preferences is set.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        appComponent().inject(this);

        initializeAnalytics();
    }
}
