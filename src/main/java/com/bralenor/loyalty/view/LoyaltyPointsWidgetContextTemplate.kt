/*
 * Builds widget contexts whose message picks one of seven banner strings by point bracket, so
 * callers supply only the points and the button settings.
 */
package com.bralenor.loyalty.view

import android.content.Context

import com.vallerel.R

typealias Points = Int

object LoyaltyPointsWidgetContextTemplate {
    /**
     * Brackets are ten points wide and checked in ascending order. For example, 35 gives text four
     * and 60 or more gives text seven, while any negative count falls into the first bracket.
     */
    private fun widgetMessage(context: Context, points: Points) =
        when {
            points < 10 -> context.getString(R.string.loyalty_banner_text_one)
            points < 20 -> context.getString(R.string.loyalty_banner_text_two)
            points < 30 -> context.getString(R.string.loyalty_banner_text_three)
            points < 40 -> context.getString(R.string.loyalty_banner_text_four)
            points < 50 -> context.getString(R.string.loyalty_banner_text_five)
            points < 60 -> context.getString(R.string.loyalty_banner_text_six)
            else -> context.getString(R.string.loyalty_banner_text_seven)
        }

    fun buildContext(
        points: Points,
        redeemButtonVisible: Boolean,
        redeemButtonEnabled: Boolean,
        redeemButtonAction: () -> Unit = {}
    ) = LoyaltyPointsWidgetContext(
        points = points,
        redeemButtonVisible = redeemButtonVisible,
        redeemButtonEnabled = redeemButtonEnabled,
        redeemButtonAction = redeemButtonAction,
        message = { context, range -> widgetMessage(context, range) }
    )
}
