/*
 * Maps the nullable send-cart-source-event mutation data to the presentation-layer SendCartSource,
 * passing a null response through unchanged.
 */
package com.bralenor.domcart.domain.mapper

import com.bralenor.domcart.presentation.model.sendCartSource.SendCartSource
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation

class SendCartSourceEventMapper : Mapper<SendCartSourceEventMutation.Data?, SendCartSource?> {
    override fun map(from: SendCartSourceEventMutation.Data?): SendCartSource? {
        // A null response gives null rather than an empty SendCartSource; otherwise only
        // sendCartSourceEvent is carried over.
        return from?.let {
            SendCartSource(
                sendCartSourceEvent = from.sendCartSourceEvent
            )
        }
    }
}
