/*
 * Sends an SMS opt-in request for one order through the injected NetworkProvider and hands its
 * NetworkResult straight back to the caller. The class keeps no state and does no retry, caching
 * or mapping of its own.
 */
package com.bralenor.domtracker.data.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.OptInSMSNotificationMutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInSMSNotificationInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.RealTimeUpdatesProvider

class RealTimeUpdatesProviderImpl(private val networkProvider: NetworkProvider) :
    RealTimeUpdatesProvider {


    override suspend fun enrollOptInOffer(
        phoneNumber: String,
        phoneExtension: String?,
        orderId: String,
        storeId: String,
        storeOrderId: String,
        pulseOrderGuid: String
    ): NetworkResult<OptInSMSNotificationMutation.Data> {
        // The arguments are positional and all but one are Strings, so their order must match the
        // input constructor, because a swap still compiles. Only phoneExtension goes through
        // presentIfNotNullOrBlank.
        val data = networkProvider.add(
            OptInSMSNotificationMutation(
                Optional.Present(
                    OptInSMSNotificationInput(
                        phoneNumber,
                        phoneExtension.presentIfNotNullOrBlank(),
                        orderId,
                        storeId,
                        storeOrderId,
                        pulseOrderGuid
                    )
                )
            )
        )
        return data
    }
}
