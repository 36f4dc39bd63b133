/*
 * Decides whether the add-deal empty-cart feature is on, preferring a locally provided setting
 * over the remote feature flag.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.usecase.AddDealEmptyCartFeatureUseCase
import com.bralenor.domcart.featureflag.AddDealEmptyCartFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class AddDealEmptyCartFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : AddDealEmptyCartFeatureUseCase {

    /**
     * A non-null addDealEmptyCartEnabled setting wins, whether true or false; only when it is null
     * is the flag provider asked with AddDealEmptyCartFeatureConfig.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.addDealEmptyCartEnabled ?: provider.isFeatureEnabled(
            AddDealEmptyCartFeatureConfig
        )
}
