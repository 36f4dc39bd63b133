/*
 * Builds and sends the check-for-intent GraphQL query. It reads the current store id through the
 * store-info use case and the cart id from storage. It wraps both, with the caller's intent and
 * payment input, into one ChecksInput. The network provider's result is returned unchanged.
 */
package com.bralenor.domcommons.domain.provider.intent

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
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
) : CheckIntentProvider {

    private suspend fun getCartId(): String {
        return storageInteractor.getCartId().toString()
    }

    private suspend fun getStoreId(): String {
        // When the use case returns no store info, or the info has no id, the safe call yields
        // null. toString() then turns that into the text "null", which is sent as the store id.
        return getInfoStoreUseCase.get()?.id.toString()
    }

    override suspend fun checkForIntent(
        paymentInput: PaymentInput,
        intent: Intent
    ): NetworkResult<CheckForIntentQuery.Data> {
        // The store id is resolved before the cart id
        val storeId = getStoreId()
        val cartId = getCartId()
        // Every optional field is wrapped in Optional.Present, so cart id, store id and the
        // payment context are always written into the request rather than left out.
        val checkForIntentQuery = CheckForIntentQuery(
            input = ChecksInput(
                intent = intent,
                cartId = Optional.Present(cartId),
                storeId = Optional.Present(storeId),
                context = Optional.Present(
                    ChecksContextInput(
                        paymentMethod = Optional.Present(paymentInput)
                    )
                )
            )
        )
        return networkProvider.fetch(checkForIntentQuery)
    }

}
