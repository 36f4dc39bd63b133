/*
 * Decides whether terms V2 is on. A non-null local settings override wins, whether it is true or
 * false, and only a null override falls through to the remote flag lookup for
 * TermsV2FeatureConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class TermsV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : TermsV2FeatureFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // check feature settings override first
        return featureSettingsProvider.termsV2Enabled
            ?: featureFlagProvider.isFeatureEnabled(TermsV2FeatureConfig)
    }
}
