/*
 * Answers the three contingency checks by first taking the value set in FeatureSettingsProvider
 * and asking the toggle SDK only when that value is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ContingencyPlanUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ContingencyPlanUseCase {

    /**
     * A non-null setting wins even when it is false, so a local false turns the checkout CTA off
     * without querying the flag provider.
     */
    override suspend fun isCheckoutCTAEnabled(): Boolean {
        return featureSettingsProvider.checkoutCTAEnabled
            ?: provider.isFeatureEnabled(CheckoutCTAFeatureConfig)
    }

    override suspend fun isLocalDealsCTAEnabled(): Boolean {
        return featureSettingsProvider.localDealsCTAEnabled
            ?: provider.isFeatureEnabled(LocalDealsCTAFeatureConfig)
    }

    override suspend fun isMoveOrderSettingsEnabled(): Boolean {
        return featureSettingsProvider.moveOrderSettingsEnabled
            ?: provider.isFeatureEnabled(MoveOrderSettingsFeatureConfig)
    }
}
