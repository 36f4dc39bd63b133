/*
 * Serves the COT3 offer from two independent calls: an enabled check that prefers a local setting
 * over the feature flag, and a tile fetch by email that maps query data into COTAutoClaimTiles.
 * Neither call depends on the other, so callers decide whether to fetch only after checking the
 * feature.
 */
package com.bralenor.domcommons.domain.usecase.checkout

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.checkout.COT3OfferFeatureConfig
import com.bralenor.domcommons.data.tracker.AutoClaimTilesProvider
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class COT3OfferUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val autoClaimTilesProvider: AutoClaimTilesProvider,
    private val cotAutoClaimTilesMapper: Mapper<in COTAutoClaimTilesQuery.Data, COTAutoClaimTiles>,
) : COT3OfferUseCase {

    /**
     * A non-null cot3OfferFeatureEnabled setting wins, so the flag provider is asked only when it
     * is null.
     */
    override suspend fun cot3OfferFeatureEnabled(): Boolean {
        return featureSettingsProvider.cot3OfferFeatureEnabled ?: provider.isFeatureEnabled(COT3OfferFeatureConfig)
    }

    override suspend fun fetchCOTAutoClaimTiles(email: String): DomainResult<COTAutoClaimTiles> =
        autoClaimTilesProvider.fetchCOTAutoClaimTiles(email = email).toDomainResult {
            cotAutoClaimTilesMapper.map(it)
        }
}
