package com.bralenor.domnetworksdk.graphql.model.type

/**
 * Info for a Gift Card.
 */
data class GiftCardInput(
    /**
     * The Gift Card Number.
     */
    val number: String,
    /**
     * The Gift Card PIN.
     */
    val pin: String
)
