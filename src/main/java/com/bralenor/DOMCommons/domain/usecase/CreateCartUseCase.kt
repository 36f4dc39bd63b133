package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * Creates a server cart for a store and service method; the address is sent for delivery only.
 */
interface CreateCartUseCase {
    suspend fun createCart(
        address: AddressInfo?,
        storeId: String?,
        serviceMethod: ServiceMethod?,
    ): DomainResult<Unit>
}
