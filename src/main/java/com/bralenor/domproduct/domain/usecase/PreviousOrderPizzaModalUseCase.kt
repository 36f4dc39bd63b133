/*
 * Contract for loading a PreviousOrderPizzaModal for one deal code, returned as a DomainResult.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal

interface PreviousOrderPizzaModalUseCase {
    suspend fun execute(dealCode: String): DomainResult<PreviousOrderPizzaModal>
}
