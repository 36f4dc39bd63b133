/*
 * Translates the presentation-layer cart source event enum into the GraphQL
 * SendCartSourceEventInput that the send-cart-source-event mutation expects.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcart.presentation.model.sendCartSource.CartSourceEventTypeEnum
import com.bralenor.domnetworksdk.graphql.model.type.CartSourceEventType
import com.bralenor.domnetworksdk.graphql.model.type.SendCartSourceEventInput

fun CartSourceEventTypeEnum.toSendCartSourceEventInput(): SendCartSourceEventInput {
    // The when has no else branch, so each enum constant needs its own mapping. Adding a constant
    // to CartSourceEventTypeEnum stops this from compiling until a branch is added.
    return SendCartSourceEventInput(
        cartSourceEventType = when (this) {
            CartSourceEventTypeEnum.EditCart -> CartSourceEventType.EditCart
            CartSourceEventTypeEnum.PaymentPage -> CartSourceEventType.PaymentPage
            CartSourceEventTypeEnum.PlaceOrder -> CartSourceEventType.PlaceOrder
        }
    )
}
