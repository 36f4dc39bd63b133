/*
 * Contract for removing deals that conflict with a given deal code from the cart, returning a
 * domain result.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.domain.state.DomainResult

interface RemoveConflictingDealsFromCartUseCase {
    suspend fun execute(dealCode: String): DomainResult<RemoveConflictingDealsFromCartResponse>
}
