/*
 * Declares reporting a cart source event for a store and cart using the presentation-layer event
 * enum. The SendCartSource in the result is nullable.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcart.presentation.model.sendCartSource.CartSourceEventTypeEnum
import com.bralenor.domcart.presentation.model.sendCartSource.SendCartSource
import com.bralenor.domcommons.domain.state.DomainResult

interface SendCartSourceEventUseCase {
    suspend fun sendCartSourceEvent(
        storeId: String,
        cartId: String,
        sendCartEventTypeInput: CartSourceEventTypeEnum,
    ): DomainResult<SendCartSource?>
}
