/*
 * Fetches the customer's saved cards by sending a cards query with no arguments through the
 * network provider and returning its result unchanged.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.bralenor.domcheckout.data.providers.CustomerInfoProvider
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CustomerInfoProviderImpl(
    private val networkProvider: NetworkProvider
) : CustomerInfoProvider {

    override suspend fun getCustomerCards(): NetworkResult<CustomerCardsQuery.Data> =
        networkProvider.fetch(CustomerCardsQuery())
}
