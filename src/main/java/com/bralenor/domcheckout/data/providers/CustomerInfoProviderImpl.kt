/*
 * Fetches customer card data by sending an argument-free CustomerCardsQuery through
 * NetworkProvider, reading no store or cart id, unlike the checkout providers.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CustomerInfoProviderImpl(
    private val networkProvider: NetworkProvider,
) : CustomerInfoProvider {

    override suspend fun getCustomerCards(): NetworkResult<CustomerCardsQuery.Data> {
        val query = CustomerCardsQuery()
        return networkProvider.fetch(query)
    }

}
