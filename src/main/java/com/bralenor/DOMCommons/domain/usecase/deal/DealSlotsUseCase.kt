/*
 * Declares the contract for fetching the slots of a deal identified by its code.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.state.DomainResult

interface DealSlotsUseCase {
    suspend fun execute(dealCode: String): DomainResult<DealSlot>
}
