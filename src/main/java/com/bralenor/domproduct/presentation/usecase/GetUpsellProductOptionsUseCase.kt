/*
 * Declares fetching up-sell items for a product from its code, virtual deal code, base, size and
 * selected options; the list inside the DomainResult may be null.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse

interface GetUpsellProductOptionsUseCase {


    suspend fun execute(
        productCode: String,
        virtualDealCode: String,
        baseCode: String,
        sizeCode: String,
        selectedOptions: List<SelectedOption>
    ): DomainResult<List<UpSellItemResponse>?>
}
