/*
 * Fetches checkout data for the current store and cart. getCheckoutData reads the store id from
 * GetInfoStoreUseCase and the cart id from StorageInteractor, passes both with the caller's flag
 * into a CheckoutDataQuery, and returns whatever NetworkProvider.fetch yields.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CheckoutProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : CheckoutProvider {

    override suspend fun getCheckoutData(
        shouldFetchVehicleOptions: Boolean
    ): NetworkResult<CheckoutDataQuery.Data> {
        val storeId = getStoreId().toString()
        val cartId = getCartId().toString()

        // shouldFetchVehicleOptions becomes the query's shouldFetch argument, so each caller
        // decides per call whether vehicle options are requested.
        val query = CheckoutDataQuery(
            storeId = storeId,
            cartId = cartId,
            shouldFetch = shouldFetchVehicleOptions,
        )
        return networkProvider.fetch(query)
    }

    private suspend fun getCartId(): String? {
        return storageInteractor.getCartId()
    }

    private suspend fun getStoreId(): String? {
        return getInfoStoreUseCase.get()?.id
    }
}
