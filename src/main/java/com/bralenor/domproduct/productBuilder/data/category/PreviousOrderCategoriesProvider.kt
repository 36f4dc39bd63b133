/*
 * Contract for loading previously ordered product categories for optional store and cart ids,
 * wrapped in a DomainResult.
 */
package com.bralenor.domproduct.productBuilder.data.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.PreviousOrderCategory

interface PreviousOrderCategoriesProvider {
    suspend fun getPreviousOrderCategories(storeId: String?, cartId: String?): DomainResult<List<PreviousOrderCategory>>
}
