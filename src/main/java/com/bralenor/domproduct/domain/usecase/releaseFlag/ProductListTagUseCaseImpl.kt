/*
 * Returns featureSettingsProvider.productListTagEnabled unless it is null, in which case it falls
 * back to FeatureFlagProvider with ProductListTagFeatureConfig; an explicit false setting
 * therefore overrides the flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ProductListTagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
): ProductListTagUseCase {

    override suspend fun isEnabled(): Boolean {
        return featureSettingsProvider.productListTagEnabled
            ?: provider.isFeatureEnabled(ProductListTagFeatureConfig)
    }
}
