/*
 * Declares the contract for validating a deal by its code, returning the validation response or an
 * error.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.domain.state.DomainResult

interface DealValidationsUseCase{
    suspend fun execute(dealCode: String): DomainResult<DealValidationResponse>
}
