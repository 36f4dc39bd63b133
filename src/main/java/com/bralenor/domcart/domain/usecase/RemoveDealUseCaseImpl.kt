/*
 * Removes a deal from the current cart, alone or with a product instance, via the deal provider.
 * Both methods first look up the store id from store info and the cart id from storage. If either
 * is null, they return an error result and make no provider call.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.activities.toStringFormatter
import com.bralenor.domcart.data.DealProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal class RemoveDealUseCaseImpl(
    private val dealsProvider: DealProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
): RemoveDealUseCase {


    private suspend fun getCartId(): String? {
        return storageInteractor.getCartId()
    }

    private suspend fun getStoreId(): String? {
        return getInfoStoreUseCase.get()?.id
    }

    override suspend fun removeDealFromCart(dealCode: String): DomainResult<Unit> {
        // The store id is checked first, so a missing store id returns before the cart id is ever
        // read.
        val storeId = getStoreId() ?: return DomainResult.Error(
            DOMHandlingError(
                DOMError.Unknown.toStringFormatter(storeIdIsNull)
            )
        )
        val cartId = getCartId() ?: return DomainResult.Error(
            DOMHandlingError(
                DOMError.Unknown.toStringFormatter(cartIdIsNull)
            )
        )
        return dealsProvider.removeDeal(storeId, cartId, dealCode).toDomainResult {
            if (it.removeDeal == true) Unit else null
        }
    }

    override suspend fun removeDealWithProduct(dealCode: String, productInstanceId: String): DomainResult<Unit> {
        val storeId = getStoreId() ?: return DomainResult.Error(
            DOMHandlingError(
                DOMError.Unknown.toStringFormatter(storeIdIsNull)
            )
        )
        val cartId = getCartId() ?: return DomainResult.Error(
            DOMHandlingError(
                DOMError.Unknown.toStringFormatter(cartIdIsNull)
            )
        )
        // Here dealCode comes before cartId, unlike the order passed to removeDeal. The empty
        // mapper returns Unit for any response.
        return dealsProvider.removeDealWithProduct(storeId, dealCode, cartId, productInstanceId).toDomainResult {
        }
    }

    /**
     * These texts are formatted into the Unknown error message.
     */
    companion object {
        const val cartIdIsNull = "Cart id should not be null"
        const val storeIdIsNull = "Store id should not be null"
    }

}
