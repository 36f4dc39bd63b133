/*
 * Decides the simplified contact info flag. A non-null value from the local feature settings wins,
 * even when it is false. Only a null setting falls through to the remote flag provider, which is
 * queried with SimplifyContactInfoFeatureConfig.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SimplifyContactInfoFeatureCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : SimplifyContactInfoFeatureCase {
    override suspend fun isFeatureEnabled(): Boolean {
        val isSimplifyContactInfoEnable = featureSettingsProvider.getSimplifyContactInfo()
        isSimplifyContactInfoEnable?.let { return it }
        return provider.isFeatureEnabled(SimplifyContactInfoFeatureConfig)
    }
}
