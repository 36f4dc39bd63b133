/*
 * Gets customer information by passing a new customer query to the injected network provider's
 * fetch.
 */
package com.bralenor.domcommons.domain.provider.impl

import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class CustomerProviderImpl(private val networkProvider: NetworkProvider) : CustomerProvider {
    /**
     * Returns the raw network result, so callers handle success and failure themselves.
     */
    override suspend fun getCustomerInfo(): NetworkResult<CustomerQuery.Data> =
        networkProvider.fetch(CustomerQuery())
}
