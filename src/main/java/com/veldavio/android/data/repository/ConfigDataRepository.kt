/*
 * Implements ConfigRepository with an injected REST config store and declares no members of its
 * own.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.repository.datasource.config.RestConfigStore
import com.veldavio.android.domain.repository.ConfigRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigDataRepository @Inject constructor(
  private val restConfigStore: RestConfigStore
) : ConfigRepository{
}
