/*
 * Contract for loading a product's builder configuration. Every argument except the product code
 * is optional.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.ProductBuilder

interface GetProductBuilderUseCase {
    /**
     * The selected side options pair is non-null and defaults to a null first element with an
     * empty list.
     */
    suspend fun builder(
        productCode: String,
        quantity: Int? = null,
        sizeCode: String? = null,
        baseCode: String? = null,
        selectedOptions: List<SelectedOption>? = null,
        selectedCookingInstructions: List<CookingOption>? = null,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>> = Pair(null, emptyList()),
        productInstanceId: String? = null,
        dealCode: String? = null,
        slotCode: String? = null,
    ): DomainResult<ProductBuilder>
}
