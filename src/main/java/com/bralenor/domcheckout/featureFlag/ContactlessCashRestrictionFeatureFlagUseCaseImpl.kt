/*
 * Resolves the contactless cash restriction flag by preferring the feature settings value. The
 * feature flag provider is consulted only when that value is null.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ContactlessCashRestrictionFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ContactlessCashRestrictionFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false from settings also wins; only null falls through to the toggle lookup.
        val contactlessCashRestrictionEnabled =
            featureSettingsProvider.getContactlessCashRestrictionEnabled() ?: featureFlagProvider.isFeatureEnabled(
                ContactlessCashRestrictionFeatureConfig
            )
        return contactlessCashRestrictionEnabled
    }
}
