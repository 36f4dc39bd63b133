/*
 * Contract for creating a cart after a service method change, taking the saved store id as a
 * string.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.state.DomainResult

interface ChangeServiceMethodUseCase {
    suspend fun createCartServiceMethodChanged(savedStoreId: String): DomainResult<CreateCartResult>
}
