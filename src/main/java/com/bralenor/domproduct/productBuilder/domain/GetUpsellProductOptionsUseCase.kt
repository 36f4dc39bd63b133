/*
 * Contract for fetching upsell responses for a product from its product, deal, base and size codes
 * plus the current selections, returned as a DomainResult.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.productBuilder.data.UpsellResponse

interface GetUpsellProductOptionsUseCase {
    suspend fun execute(
        productCode: String?,
        virtualDealCode: String?,
        baseCode: String?,
        sizeCode: String?,
        selectedOptions: List<SelectedOption>?
    ): DomainResult<List<UpsellResponse>>
}
