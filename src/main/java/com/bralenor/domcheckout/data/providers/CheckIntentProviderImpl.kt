/*
 * Builds a checkout-intent check and sends it over the network. checkForIntent reads the current
 * store id from GetInfoStoreUseCase and the cart id from StorageInteractor. It wraps both,
 * together with the given payment input, in a ChecksInput whose intent is always CHECKOUT. It then
 * hands the resulting CheckForIntentQuery to NetworkProvider.fetch and returns its NetworkResult
 * unchanged.
 */
package com.bralenor.domcheckout.data.providers

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.ChecksContextInput
import com.bralenor.domnetworksdk.graphql.model.type.ChecksInput
import com.bralenor.domnetworksdk.graphql.model.type.Intent
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CheckIntentProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : CheckIntentProvider {

    override suspend fun checkForIntent(
        paymentInput: PaymentInput
    ): NetworkResult<CheckForIntentQuery.Data> {
        // The store id is read before the cart id, and both lookups suspend, so the calling
        // coroutine waits for each in turn before the query is built.
        val storeId = getStoreId().toString()
        val cartId = getCartId().toString()
        // The payment input is not a top-level field; it travels only inside the context, as that
        // context's paymentMethod.
        val checksInput = ChecksInput(
            intent = Intent.CHECKOUT,
            cartId = Optional.presentIfNotNull(cartId),
            storeId = Optional.presentIfNotNull(storeId),
            context = Optional.presentIfNotNull(
                ChecksContextInput(paymentMethod = Optional.presentIfNotNull(paymentInput))
            )
        )
        val query = CheckForIntentQuery(input = checksInput)
        return networkProvider.fetch(query)
    }

    private suspend fun getCartId(): String? {
        return storageInteractor.getCartId()
    }

    private suspend fun getStoreId(): String? {
        return getInfoStoreUseCase.get()?.id
    }
}
