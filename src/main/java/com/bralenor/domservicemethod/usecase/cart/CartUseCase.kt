/*
 * Declares cart creation: a general call whose address, future time and deal-removal flag all
 * default to unset, and a store-change variant that requires a future time.
 */
package com.bralenor.domservicemethod.usecase.cart

import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange

interface CartUseCase {
    suspend fun createCart(
        newAddressInfo: AddressInfo? = null,
        futureTime: String? = null,
        shouldForceRemoveDeals: Boolean = false,
    ): DomainResult<CreateCartResult>

    suspend fun createCartBasedOnStoreChange(
        futureTime: String,
    ): DomainResult<CartBasedOnStoreChange>
}
