/*
 * Builds and sends the checkout data query from four inputs: the current store id, the stored cart
 * id, the caller's vehicle-options choice and the allergen-link release flag. Each value is read
 * again on every call, and the network provider's result is returned as is.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.data.providers.CheckoutProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CheckoutProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase
) : CheckoutProvider {

    override suspend fun getCheckoutData(
        shouldFetchVehicleOptions: Boolean
    ): NetworkResult<CheckoutDataQuery.Data> {
        // Both ids come from the nullable helpers below and are turned into strings with toString
        // before the query is built.
        val storeId = getStoreId().toString()
        val cartId = getCartId().toString()
        // The flag is wrapped in Optional.present, so its value is always sent with the query and
        // never left absent.
        return networkProvider.fetch(
            CheckoutDataQuery(
                storeId,
                cartId,
                shouldFetchVehicleOptions,
                Optional.present(caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled())
            )
        )
    }

    private suspend fun getCartId(): String? = storageInteractor.getCartId()
    private suspend fun getStoreId(): String? = getInfoStoreUseCase.get()?.id
}
