/*
 * Declares the contract for fetching checkout data, where the caller decides whether vehicle
 * options are requested too.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface CheckoutProvider {

    suspend fun getCheckoutData(
        shouldFetchVehicleOptions: Boolean
    ): NetworkResult<CheckoutDataQuery.Data>
}
