package com.bralenor.loyalty.view.microwidget

/**
 * A view model class that represents the input context for the
 * [LoyaltyProductsMicroWidget] view.
 *
 * @param points The number of loyalty points the customer has.
 * @param redeemButtonEnabled true if redeem button is enabled, false otherwise.
 * @param redeemClick A callback triggered when the redeem button is clicked.
 * @param pendingPoints The number of pending points, or null.
 * @param footer The [LoyaltyProductsMicroWidgetFooterContext] instance, or null.
 */
data class LoyaltyProductsMicroWidgetContext(
    val points: Int,
    val redeemButtonEnabled: Boolean,
    val redeemClick: () -> Unit,
    val pendingPoints: Int?,
    val footer: LoyaltyProductsMicroWidgetFooterContext?
)
