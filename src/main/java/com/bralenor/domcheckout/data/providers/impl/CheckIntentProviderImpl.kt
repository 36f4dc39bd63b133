/*
 * Runs checkout checks for a payment method by fetching CheckForIntentQuery with the intent fixed
 * to checkout. The store id comes from the store info use case and the cart id from storage. Both
 * are read on each call and wrapped with the payment input into the query's input.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.data.providers.CheckIntentProvider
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

    /**
     * Every optional input field is sent as Present, so none is left out of the request. The
     * result is returned as the provider gives it.
     */
    override suspend fun checkForIntent(
        paymentInput: PaymentInput
    ): NetworkResult<CheckForIntentQuery.Data> =
        networkProvider.fetch(
            query = CheckForIntentQuery(
                input = ChecksInput(
                    intent = Intent.CHECKOUT,
                    // store id is resolved before the cart id
                    storeId = Optional.Present(getStoreId().toString()),
                    cartId = Optional.Present(getCartId().toString()),
                    context = Optional.Present(
                        ChecksContextInput(
                            paymentMethod = Optional.Present(paymentInput)
                        )
                    )
                )
            )
        )

    /**
     * Null when the use case returns no store info.
     */
    private suspend fun getStoreId() = getInfoStoreUseCase.get()?.id

    private suspend fun getCartId() = storageInteractor.getCartId()
}
