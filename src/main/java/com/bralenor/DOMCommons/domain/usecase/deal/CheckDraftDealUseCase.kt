/*
 * Declares the contract for checking the cart's draft deal, returning the check response or an
 * error.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.deal.CheckDraftDealResponse
import com.bralenor.domcommons.domain.state.DomainResult

@ExcludeFromJacocoGeneratedReport
interface CheckDraftDealUseCase {
    /**
     * The flag is nullable and defaults to false, so a caller can also pass null explicitly.
     */
    suspend fun execute(
        autoAddFulfilledDeal: Boolean? = false
    ): DomainResult<CheckDraftDealResponse>
}
