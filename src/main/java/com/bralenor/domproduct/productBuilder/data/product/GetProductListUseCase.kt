/*
 * Declares how a category's products are fetched, optionally narrowed by deal and slot codes, and
 * returned as a DomainResult.
 */
package com.bralenor.domproduct.productBuilder.data.product

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.Product

interface GetProductListUseCase {
    suspend fun get(
        categoryId: String,
        dealCode: String? = null,
        slotCode: String? = null
    ): DomainResult<List<Product>>
}
