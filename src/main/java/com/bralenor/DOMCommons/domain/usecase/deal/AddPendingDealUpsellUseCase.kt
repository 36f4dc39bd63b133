/*
 * Declares the contract for attaching an upsell, by its code, to a pending deal, returning the
 * response wrapped in a DomainResult that may hold an error.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.deal.AddPendingDealUpsellResponse
import com.bralenor.domcommons.domain.state.DomainResult

@ExcludeFromJacocoGeneratedReport
interface AddPendingDealUpsellUseCase {
    suspend fun addPendingDealUpsell(dealCode: String, upsellCode: String): DomainResult<AddPendingDealUpsellResponse>
}
