/*
 * Builds the cart widget context. Points and the redeem callback pass straight through, and the
 * redeem flag and pending points come from the inherited redeemButtonEnabled and pendingPoints
 * methods. A footer titled with the view-rewards string is added, wired to footerClick and
 * optionsClick. It is expandable but always starts collapsed.
 */
package com.bralenor.loyalty.view.microwidget.template

import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetContext
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetFooterContext
import com.vallerel.R

interface CartTemplate : LoyaltyProductsMicroWidgetTemplate {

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
        footer = LoyaltyProductsMicroWidgetFooterContext(
            title = { it.getString(R.string.loyalty_products_view_rewards) },
            expandable = true,
            expanded = false,
            footerClick = footerClick,
            optionsClick = optionsClick
        )
    )
}
