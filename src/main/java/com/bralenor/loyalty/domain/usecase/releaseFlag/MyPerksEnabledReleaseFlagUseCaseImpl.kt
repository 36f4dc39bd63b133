/*
 * Decides whether My Perks is on. A non-null local setting from featureSettingsProvider wins
 * outright, even when it is false. Only when that setting is null is the remote flag described by
 * MyPerksEnabledReleaseFlagConfig read through featureFlagProvider.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class MyPerksEnabledReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : MyPerksEnabledReleaseFlagUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        val myPerksEnabledOverride = featureSettingsProvider.myPerksEnabled

        // Example: a local false returns false without calling featureFlagProvider, while null
        // returns what isFeatureEnabled reports.
        val myPerksEnabled = if (myPerksEnabledOverride != null) {
            myPerksEnabledOverride
        } else {
            featureFlagProvider.isFeatureEnabled(
                MyPerksEnabledReleaseFlagConfig,
            )
        }

        return myPerksEnabled
    }
}
