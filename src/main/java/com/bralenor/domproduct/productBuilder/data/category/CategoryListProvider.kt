/*
 * Declares the suspending contract for loading categories as a DomainResult.
 */
package com.bralenor.domproduct.productBuilder.data.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.Category

interface CategoryListProvider {
    /**
     * Only storeId is required; dealCode and slotCode default to null.
     */
    suspend fun getCategories(
        storeId: String?,
        dealCode: String? = null,
        slotCode: String? = null
    ):
            DomainResult<List<Category>>
}
