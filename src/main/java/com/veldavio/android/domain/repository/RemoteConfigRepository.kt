/*
 * Declares remote config access: getRemoteConfig returns nothing, while the other getters each
 * return a plain String.
 */
package com.veldavio.android.domain.repository

interface RemoteConfigRepository {
    fun getRemoteConfig()
    fun getRemoteConfigSync(): String
    fun getRemoteCommentsDomainSync(): String
    fun getHardUpdateVersion(): String
    fun getSoftUpdateVersion(): String
    fun getCommentMessage(): String
    fun getRemoveAdIcon(): String
    fun getNativeButtonConfig(): String

}
