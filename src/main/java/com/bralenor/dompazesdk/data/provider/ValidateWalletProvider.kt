/*
 * Declares a suspending call that takes a PlaceOrderInput and returns the wallet mutation's data
 * wrapped in a NetworkResult.
 */
package com.bralenor.dompazesdk.data.provider

import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ValidateWalletProvider {

    suspend fun getWallet(placeOrderInput: PlaceOrderInput): NetworkResult<ValidateWalletMutation.Data>
}
