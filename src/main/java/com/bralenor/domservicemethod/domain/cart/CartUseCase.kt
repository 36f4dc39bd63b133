package com.bralenor.domservicemethod.domain.cart

import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange

/**
 * Cart creation for the service-method flow; each call returns a DomainResult instead of throwing,
 * so callers must check for Error.
 */
interface CartUseCase {

    /**
     * This function is for create a cart. It use use previous dispatchType, it also use a previous store_id
     * @param futureTime optional param
     * @param newAddressInfo optional param
     * */
    suspend fun createCart(
        newAddressInfo: AddressInfo? = null,
        futureTime: String? = null,
        shouldForceRemoveDeals: Boolean = false
    ): DomainResult<CreateCartResult>

    /**
     * This function is for change of the store.
     * @param futureTime optional param
     * */
    suspend fun createCartBasedOnStoreChange(
        storeId: String,
        futureTime: String?
    ): DomainResult<CartBasedOnStoreChange>
}
