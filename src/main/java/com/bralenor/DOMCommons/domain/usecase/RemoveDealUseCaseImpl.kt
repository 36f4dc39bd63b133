package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.provider.DealProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class RemoveDealUseCaseImpl(
    private val dealsProvider: DealProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
) : RemoveDealUseCase {

    override suspend fun removeDealFromCart(dealCode: String): DomainResult<Unit> {
        // The store id is checked first, so a missing store returns before the cart id is ever
        // read.
        val storeId = getStoreId()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to "Store id should not be null")
                )
            )
        val cartId = getCartId()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to "Cart id should not be null")
                )
            )

        val result = dealsProvider.removeDeal(
            storeId = storeId,
            cartId = cartId,
            dealCode = dealCode
        )

        return result.toDomainResult(
            mapFunction = ::mapRemoveDealResult
        )
    }

    override suspend fun removeDealWithProduct(dealCode: String, productInstanceId: String): DomainResult<Unit> {
        val storeId = getStoreId()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to "Store id should not be null")
                )
            )
        val cartId = getCartId()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mapOf(DOMError.Unknown to "Cart id should not be null")
                )
            )

        // These arguments are passed by position, unlike the named arguments in removeDeal.
        // Reordering them changes which value each provider parameter receives, and the compiler
        // cannot catch a swap because all four are strings.
        val result = dealsProvider.removeDealWithProduct(
            storeId,
            dealCode,
            cartId,
            productInstanceId
        )

        return result.toDomainResult(
            mapFunction = ::mapRemoveProductResult
        )
    }

    /**
     * Ignores the returned data, so every provider success maps to Unit without looking at the
     * removal payload.
     */
    private fun mapRemoveProductResult(
        data: RemoveProductFromCartMutation.Data
    ) {
        return
    }

    // Succeeds only when the backend confirms the deal was removed
    private fun mapRemoveDealResult(
        data: RemoveDealMutation.Data
    ): Unit? = data.removeDeal?.takeIf { it } ?.let { }

    /**
     * Null when the store info is missing or has no id.
     */
    private suspend fun getStoreId() = getInfoStoreUseCase.get()?.id

    private suspend fun getCartId() = storageInteractor.getCartId()
}
