/*
 * Declares cart creation for the current store: a general call with an optional new address,
 * future time and deal removal, and a separate call used after the store changes.
 */
package com.bralenor.domservicemethod.domain.usecase.cart

import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange

interface CartUseCase {
    suspend fun createCart(
        newAddressInfo: AddressInfo? = null,
        futureTime: String? = null,
        shouldForceRemoveDeals: Boolean = false
    ): DomainResult<CreateCartResult>

    suspend fun createCartBasedOnStoreChange(futureTime: String?): DomainResult<CartBasedOnStoreChange>
}
