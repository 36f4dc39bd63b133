/*
 * Declares removing a deal from the cart, either alone or together with one product instance.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface RemoveDealUseCase {
    suspend fun removeDealFromCart(dealCode: String): DomainResult<Unit>

    suspend fun removeDealWithProduct(dealCode: String, productInstanceId: String): DomainResult<Unit>
}
