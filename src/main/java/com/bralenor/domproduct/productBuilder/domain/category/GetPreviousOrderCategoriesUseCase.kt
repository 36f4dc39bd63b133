/*
 * Declares a suspending lookup of previous-order categories that takes no arguments.
 */
package com.bralenor.domproduct.productBuilder.domain.category

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.PreviousOrderCategory

interface GetPreviousOrderCategoriesUseCase {
    suspend fun get(): DomainResult<List<PreviousOrderCategory>>
}
