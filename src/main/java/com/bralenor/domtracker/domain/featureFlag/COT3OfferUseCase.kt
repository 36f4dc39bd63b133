/*
 * Declares two suspend calls: one fetches auto-claim tiles for an email as a DomainResult, the
 * other checks a feature.
 */
package com.bralenor.domtracker.domain.featureFlag

import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.state.DomainResult

interface COT3OfferUseCase {
    suspend fun fetchCOTAutoClaimTiles(email: String): DomainResult<COTAutoClaimTiles>
    suspend fun cot3OfferFeatureEnabled(): Boolean
}
