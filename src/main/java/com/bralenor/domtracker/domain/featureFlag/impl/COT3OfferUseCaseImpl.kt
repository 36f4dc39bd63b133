/*
 * Answers whether the COT3 offer is enabled and loads the auto-claim tiles for a user. The enabled
 * check prefers the local setting over the remote flag. The tile fetch hands the email to the
 * tiles provider and maps the query data into domain tiles.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.data.AutoClaimTilesProvider
import com.bralenor.domtracker.domain.featureFlag.COT3OfferUseCase
import com.bralenor.domtracker.domain.featureFlag.config.COT3OfferFeatureConfig

/**
 * Implementation of [COT3OfferUseCase].
 *
 * @property provider [FeatureFlagProvider] for fetching feature flag value
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
internal class COT3OfferUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val autoClaimTilesProvider: AutoClaimTilesProvider,
    private val cotAutoClaimTilesMapper: Mapper<in COTAutoClaimTilesQuery.Data, COTAutoClaimTiles>
) : COT3OfferUseCase {
    override suspend fun cot3OfferFeatureEnabled(): Boolean {
        // Null means there is no local value, so the remote flag decides; a true or false here
        // skips the provider call.
        return featureSettingsProvider.cot3OfferFeatureEnabled
            ?: provider.isFeatureEnabled(COT3OfferFeatureConfig)
    }

    override suspend fun fetchCOTAutoClaimTiles(email: String): DomainResult<COTAutoClaimTiles> {
        val tilesResult = autoClaimTilesProvider.fetchCOTAutoClaimTiles(email)

        return tilesResult.toDomainResult { cotAutoClaimTilesMapper.map(it) }
    }
}
