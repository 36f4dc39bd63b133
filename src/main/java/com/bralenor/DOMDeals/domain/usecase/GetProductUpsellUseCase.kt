/*
 * Contract for loading a product upsell's details by store and upsell code, returned as a
 * DomainResult.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domdeals.domain.model.ProductUpsellDetail

interface GetProductUpsellUseCase {
    suspend fun getProductUpsell(
        storeId: String, productUpsellCode: String,
    ): DomainResult<ProductUpsellDetail>
}
