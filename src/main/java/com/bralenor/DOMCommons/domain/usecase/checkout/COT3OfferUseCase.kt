/*
 * Contract for checking the COT3 offer feature and fetching auto-claim tiles for an email.
 */
package com.bralenor.domcommons.domain.usecase.checkout

import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.state.DomainResult

interface COT3OfferUseCase {
    suspend fun cot3OfferFeatureEnabled():Boolean

    /**
     * Wraps the outcome in DomainResult rather than throwing.
     */
    suspend fun fetchCOTAutoClaimTiles(email:String): DomainResult<COTAutoClaimTiles>
}
