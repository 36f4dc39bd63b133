package com.bralenor.domnetworksdk.graphql.model.type

/**
 * Inputs for Giftcard balance to apply towards cart
 */
data class GiftCardBalanceApplySuggestionInput(
    /**
     * Payable Cart Balance
     */
    val cartBalanceDue: Double,
    /**
     * Array of GiftCards containing details including current balance, to apply against cart
     */
    val giftCards: List<GiftCardBalanceInput>
)
