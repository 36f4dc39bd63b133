/*
 * Declares a suspend cart update for a saved store ID and service method, returning a
 * possibly-null CreateCartResult.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

interface CartUseCase {
    suspend fun updateCart(
        savedStoreId: String,
        serviceMethod: ServiceMethod,
    ): DomainResult<CreateCartResult?>
}
