/*
 * Customer data is fetched by passing a new CustomerQuery to the injected NetworkProvider, and the
 * NetworkResult comes back unchanged, with no mapping here.
 */
package com.bralenor.domcommons.domain.provider

import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * CustomerProvider
 */
public class CustomerProviderImpl(
    private val networkProvider: NetworkProvider
) : CustomerProvider {

    override suspend fun getCustomerInfo(): NetworkResult<CustomerQuery.Data> {
        return networkProvider.fetch(CustomerQuery())
    }
}
