package com.bralenor.loyalty.view.microwidget.template

import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetContext
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetFooterContext

/**
 * Cart placement of the loyalty micro widget; always supplies a footer, with the footer icon
 * hidden.
 */
interface CartTemplate : LoyaltyProductsMicroWidgetTemplate {

    /**
     * Builds the widget state from the caller's points; button enablement and bar visibility come
     * from the parent template's helpers.
     */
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
            title = { it.getString(2132019229) },
            expandable = true,
            expanded = false,
            footerClick = footerClick,
            optionsClick = optionsClick
        )
    )
}
