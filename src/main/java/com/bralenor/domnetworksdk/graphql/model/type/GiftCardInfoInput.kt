package com.bralenor.domnetworksdk.graphql.model.type

/**
 * A Gift Card Info Input.
 */
data class GiftCardInfoInput(
    /**
     * The Gift Card Number.
     */
    val number: String,
    /**
     * The Gift Card Security Code.
     */
    val securityCode: String
)
