/*
 * Fetches a Braintree token by looking up the current store and sending its id in a token query
 * through the network provider. The store lookup runs again on each call, and nothing is cached.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.bralenor.domcheckout.data.providers.BraintreeTokenProvider
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.BraintreeTokenQuery
import com.bralenor.domnetworksdk.graphql.model.type.BraintreeInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class BraintreeTokenProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase
) : BraintreeTokenProvider {

    override suspend fun getToken(): NetworkResult<BraintreeTokenQuery.Data> {

        val info = getInfoStoreUseCase.get()
        // When no store info is available, the query is still sent, with an empty string as the
        // store id.
        val storeId = info?.id ?: ""

        val query = BraintreeTokenQuery(
            BraintreeInput(
                storeId
            )
        )

        return networkProvider.fetch(query)
    }
}
