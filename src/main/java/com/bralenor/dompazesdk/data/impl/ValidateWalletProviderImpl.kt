/*
 * Checks a wallet for an order by sending a ValidateWalletMutation built from the given
 * PlaceOrderInput through the NetworkProvider.
 */
package com.bralenor.dompazesdk.data.impl

import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompazesdk.data.provider.ValidateWalletProvider

class ValidateWalletProviderImpl(
    private val networkProvider: NetworkProvider
) : ValidateWalletProvider {

    override suspend fun getWallet(placeOrderInput: PlaceOrderInput): NetworkResult<ValidateWalletMutation.Data> {
        // The provider's result is returned as is, with no mapping.
        return networkProvider.add(ValidateWalletMutation(placeOrderInput))
    }
}
