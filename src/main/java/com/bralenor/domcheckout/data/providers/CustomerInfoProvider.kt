/*
 * Declares the contract for fetching the customer's saved cards as a network result.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CustomerInfoProvider {

    suspend fun getCustomerCards(): NetworkResult<CustomerCardsQuery.Data>
}
