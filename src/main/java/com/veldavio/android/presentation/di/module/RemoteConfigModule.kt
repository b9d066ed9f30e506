/*
 * Sets up Firebase Remote Config for the graph and exposes it through the domain's
 * RemoteConfigRepository interface. The provider applies fetch settings and local defaults to the
 * shared FirebaseRemoteConfig instance. Code that depends on RemoteConfigRepository receives a
 * RemoteConfigDataRepository built on that same singleton.
 */
package com.veldavio.android.presentation.di.module

import com.veldavio.android.BuildConfig
import com.veldavio.android.data.repository.RemoteConfigDataRepository
import com.veldavio.android.domain.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import java.util.HashMap
import javax.inject.Singleton

@Module
class RemoteConfigModule {

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance().also {
            // A minimum fetch interval of 3600 seconds permits at most one fetch from the server
            // per hour.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                .build()
            // Both calls are asynchronous and their results are not awaited, so a read made
            // immediately after provisioning can run before the defaults are in place.
            it.setConfigSettingsAsync(configSettings)
            it.setDefaultsAsync(createDefaults())
        }
    }

    /**
     * Defaults apply to any key until fetched values are activated. The domains come from build
     * configuration.
     */
    private fun createDefaults(): Map<String, Any> {
        val defaults = HashMap<String, Any>()

        defaults["api_domain"] = BuildConfig.API_DOMAIN
        defaults["comments_api_domain_test"] = BuildConfig.COMMENTS_DOMAIN
        // The update keys default to version 0.0.0.
        defaults["soft_update"] = "0.0.0"
        defaults["hard_update"] = "0.0.0"
        defaults["subscription_icon"] = ""
        defaults["native_button"] = "0,,,,,,,,,"

        return defaults
    }

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(config: FirebaseRemoteConfig): RemoteConfigRepository {
        // Binds the interface to the concrete repository, which wraps the singleton config.
        return RemoteConfigDataRepository(config)
    }
}
