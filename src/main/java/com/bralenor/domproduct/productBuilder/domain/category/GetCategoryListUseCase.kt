/*
 * Declares a suspending lookup of the category list, optionally narrowed by deal code and slot
 * code.
 */
package com.bralenor.domproduct.productBuilder.domain.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.Category

interface GetCategoryListUseCase {
    suspend fun get(dealCode: String? = null, slotCode: String? = null): DomainResult<List<Category>>
}
