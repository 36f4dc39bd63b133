/*
 * Contract for removing one product instance from a deal, with the outcome returned as a
 * DomainResult<Boolean>.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface RemoveItemFromDealUseCase {
    /**
     * remove Item From Deal.
     */
    suspend fun execute(productInstanceId: String): DomainResult<Boolean>
}
