/*
 * Bundles the points, the redeem button state and action, and the message function that
 * LoyaltyPointsWidget.bind consumes.
 */
package com.bralenor.loyalty.view

import android.content.Context

data class LoyaltyPointsWidgetContext(
    val points: Int,
    val redeemButtonVisible: Boolean,
    val redeemButtonEnabled: Boolean,
    val redeemButtonAction: () -> Unit = {},
    val message: (Context, Points) -> String
)
