/*
 * Declares one suspending call that adds an item by code, reporting the outcome as DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.cart

import com.bralenor.domcommons.domain.state.DomainResult

interface AddStJudeToCartUseCase {
    suspend fun add(code: String): DomainResult<Unit>
}
