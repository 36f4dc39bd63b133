/*
 * Contract for loading a deal's details by its code as a DomainResult.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domdeals.domain.model.DealDetails

interface GetDealDetailsUseCase {
    suspend fun execute(dealCode: String): DomainResult<DealDetails>

}
