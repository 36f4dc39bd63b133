/*
 * Declares the contract for fetching a Braintree token query result over the network.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.BraintreeTokenQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface BraintreeTokenProvider {

    suspend fun getToken(): NetworkResult<BraintreeTokenQuery.Data>
}
