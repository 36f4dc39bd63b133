/*
 * Holds what the place-order component needs: the order total, an optional remainder, a gift-card
 * toggle flag and two loading flags.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PlaceOrderComponentState(
    val orderSummaryTotal: Double,
    val remainderAmount: Double? = null,
    val isGiftCardToggleEnabled: Boolean = false,
    val placeOrderIsLoading: Boolean,
    val checkIntentIsLoading: Boolean,
)
