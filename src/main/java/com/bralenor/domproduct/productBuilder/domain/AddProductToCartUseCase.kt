/*
 * Declares the add-to-cart contract for a built product, covering its code, quantity, size, base,
 * options, upsells, cooking instructions and side options, and answers with a DomainResult of
 * ProductBuilderResponse.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.productBuilder.data.product.ProductBuilderResponse

interface AddProductToCartUseCase {
    /**
     * Callers that omit them send an empty deal code, null upsells and a pair of two nulls for
     * side options.
     */
    suspend fun execute(
        dealCode: String = "",
        quantity: Int?,
        productCode: String,
        sizeCode: String?,
        baseCode: String?,
        selectedOptions: List<SelectedOption>,
        upSellIds: List<String>? = null,
        selectedCookingInstructions: List<CookingOption>,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>?> = Pair(null, null)
    ): DomainResult<ProductBuilderResponse>
}
