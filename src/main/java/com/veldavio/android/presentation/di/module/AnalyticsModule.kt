/*
 * Builds one shared Analytics object from the Firebase, Facebook and AppsFlyer loggers together
 * with the app context and remote config repository.
 */
package com.veldavio.android.presentation.di.module

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.veldavio.android.data.repository.RemoteConfigDataRepository
import com.veldavio.android.presentation.anlytics.Analytics
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {
    @Provides
    @Singleton
    fun provideAnalytics(
            context: Context,
            remoteConfigRepository: RemoteConfigDataRepository
    ): Analytics {
        // Each SDK instance is obtained from the Context that Dagger supplies, and @Singleton
        // keeps the wrapper at one instance.
        return Analytics(
                FirebaseAnalytics.getInstance(context),
                AppEventsLogger.newLogger(context),
                AppsFlyerLib.getInstance(),
                context,
                remoteConfigRepository
        )
    }
}
