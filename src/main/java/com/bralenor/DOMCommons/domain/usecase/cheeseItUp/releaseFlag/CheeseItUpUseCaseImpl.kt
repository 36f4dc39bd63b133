/*
 * Resolves the CheeseItUp flag. A local feature setting, when present, takes priority over the
 * toggle SDK flag, and the instance-wide hide switch can veto either one.
 */
package com.bralenor.domcommons.domain.usecase.cheeseItUp.releaseFlag

import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class CheeseItUpUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CheeseItUpUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Elvis binds tighter than &&, so the hide check applies to both sources. For example,
        // cheeseItUpEnabled true with hideCheeseItUp true gives false.
        return featureSettingsProvider.cheeseItUpEnabled ?: provider.isFeatureEnabled(CheeseItUpFeatureConfig) && !InstanceConfig.hideCheeseItUp
    }
}
