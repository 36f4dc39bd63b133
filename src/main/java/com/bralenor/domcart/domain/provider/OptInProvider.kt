/*
 * Declares the network contract for changing a cart opt-in of a given type, returning the raw
 * opt-in mutation result.
 */
package com.bralenor.domcart.domain.provider

import com.bralenor.domnetworksdk.graphql.model.UpdateCartOptInV2Mutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface OptInProvider {
    suspend fun updateForkOptIn(
        optedIn: Boolean,
        type: String
    ): NetworkResult<UpdateCartOptInV2Mutation.Data>
}
