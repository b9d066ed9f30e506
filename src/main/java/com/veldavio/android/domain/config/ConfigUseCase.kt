/*
 * Binds an injected config repository to a use case whose declared result type is a list of config
 * items.
 */
package com.veldavio.android.domain.config

import com.veldavio.android.data.entity.ConfigItem
import com.veldavio.android.domain.core.UseCase
import com.veldavio.android.domain.repository.ConfigRepository
import javax.inject.Inject

class ConfigUseCase @Inject constructor(
    private var configRepository: ConfigRepository
): UseCase<List<ConfigItem>>() {




}
