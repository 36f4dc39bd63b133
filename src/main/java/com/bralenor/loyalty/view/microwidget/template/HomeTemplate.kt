/*
 * Builds the home widget context from the same inputs as the other templates, with the redeem flag
 * and pending points derived through the inherited methods, but with no footer, so footerClick and
 * optionsClick go unused.
 */
package com.bralenor.loyalty.view.microwidget.template

import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetContext

interface HomeTemplate : LoyaltyProductsMicroWidgetTemplate {

    override fun widgetContext(
        redemptionLimitExceeded: Boolean,
        points: Int,
        pendingPoints: Int,
        redeemClick: () -> Unit,
        footerClick: (Boolean) -> Unit,
        optionsClick: () -> Unit
    ): LoyaltyProductsMicroWidgetContext = LoyaltyProductsMicroWidgetContext(
        points = points,
        redeemButtonEnabled = redeemButtonEnabled(points, redemptionLimitExceeded),
        redeemClick = redeemClick,
        pendingPoints = pendingPoints(pendingPoints),
        footer = null
    )
}
