package com.veldavio.android.data.repository

import com.veldavio.android.domain.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

/**
 * Reads plain string settings from Firebase Remote Config by fixed keys. getRemoteConfig starts
 * fetchAndActivate without waiting for its task, so the sync getters return whatever values are
 * active at the moment they are called. Until activation finishes, those are the defaults or
 * earlier fetched values.
 */
class RemoteConfigDataRepository @Inject constructor(private val config: FirebaseRemoteConfig) : RemoteConfigRepository {

    companion object {
        /**
         * Key read by getRemoteConfigSync for the API domain.
         */
        const val DOMAIN_NAME_KEY = "api_domain"
        /**
         * Key read by getRemoteCommentsDomainSync.
         */
        const val COMMENTS_DOMAIN_NAME_KEY = "comments_api_domain_test"
    }

    override fun getRemoteConfig() {
        config.fetchAndActivate()
    }

    override fun getRemoteConfigSync(): String = config.getString(DOMAIN_NAME_KEY)

    override fun getRemoteCommentsDomainSync(): String = config.getString(COMMENTS_DOMAIN_NAME_KEY)

    override fun getCommentMessage(): String = config.getString("disable_comments_msg2")

    override fun getNativeButtonConfig(): String = config.getString("native_button")

    override fun getRemoveAdIcon(): String = config.getString("subscription_icon")

    override fun getSoftUpdateVersion(): String = config.getString("soft_update")

    override fun getHardUpdateVersion(): String = config.getString("hard_update")
}
