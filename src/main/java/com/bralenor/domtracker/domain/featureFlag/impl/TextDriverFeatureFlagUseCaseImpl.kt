package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.TextDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.TextDriverFeatureConfig

/**
 * Implementation of TextDriverFeatureFlagUseCase - checks if the text driver feature is enabled
 *
 * Checks local settings first,
 * then falls back to ToggleSdk feature flag configuration
 */
class TextDriverFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : TextDriverFeatureFlagUseCase {

    /**
     * A non-null local textDriverEnabled wins, true or false; only null reaches ToggleSdk with
     * TextDriverFeatureConfig.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        /*
            Support ToggleSdk local feature flagging
        */
        return featureSettingsProvider.textDriverEnabled.let {
            val isFeatureEnabled = it
            if (isFeatureEnabled != null) {
                // Non-local return exits the whole function; the let block's last expression is
                // used only when the setting is null.
                return isFeatureEnabled
            }
            /*
                Now read the feature status reading from ToggleSdk
             */
            featureFlagProvider.isFeatureEnabled(TextDriverFeatureConfig)
        }
    }
}
