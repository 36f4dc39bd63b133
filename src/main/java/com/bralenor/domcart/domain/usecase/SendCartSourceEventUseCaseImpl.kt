/*
 * Reports a cart source event by converting the presentation enum to the network input, calling
 * the provider and turning its NetworkResult into a DomainResult through the injected mapper. The
 * mapper takes nullable mutation data, which SendCartSourceEventMapper matches.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcart.domain.provider.SendCartSourceEventProvider
import com.bralenor.domcart.presentation.model.sendCartSource.CartSourceEventTypeEnum
import com.bralenor.domcart.presentation.model.sendCartSource.SendCartSource
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation

class SendCartSourceEventUseCaseImpl(
    private val sendCartSourceEventProvider: SendCartSourceEventProvider,
    private val mapper: Mapper<SendCartSourceEventMutation.Data?, SendCartSource?>
) : SendCartSourceEventUseCase {
    override suspend fun sendCartSourceEvent(
        storeId: String,
        cartId: String,
        sendCartEventTypeInput: CartSourceEventTypeEnum
    ): DomainResult<SendCartSource?> = sendCartSourceEventProvider
        .sendCartSourceEvent(
            storeId = storeId,
            cartId = cartId,
            sendCartEventTypeInput = sendCartEventTypeInput.toSendCartSourceEventInput()
        ).toDomainResult { mapper.map(it) }
}
