package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.PostOrderPushOptInFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.PostOrderPushOptInFeatureConfig

/**
 * Implementation of our use case to determine whether the post order push
 * opt-in feature flag is enabled.
 *
 * @property featureFlagProvider Provider interface for the feature flag SDK.
 * @property featureSettingsProvider Provider of a local setting that, when set, takes precedence over the flag.
 */
class PostOrderPushOptInFeatureFlagUseCaseImpl constructor(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PostOrderPushOptInFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null local setting wins outright, including false, which turns the feature off
        // even if the remote flag is on.
        val flag = featureSettingsProvider.getPostOrderPushOptInEnabled()
        // Only when the local setting is null does the remote flag decide, falling back to false
        // if unresolved.
        return flag
            ?: featureFlagProvider.isFeatureEnabled(
                PostOrderPushOptInFeatureConfig
            )
    }
}
