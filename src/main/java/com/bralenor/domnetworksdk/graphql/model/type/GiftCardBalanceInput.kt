package com.bralenor.domnetworksdk.graphql.model.type

/**
 * A subset of Gift Card with total balance amount info
 */
data class GiftCardBalanceInput(
    /**
     * The Gift Card Number/ID.
     */
    val number: String,
    /**
     * The Gift Card PIN.
     */
    val pin: String,
    /**
     * The Gift Card balance amount.
     */
    val balance: Double
)
