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
        redeemButtonClick = redeemClick,
        showBar = pendingPoints(pendingPoints),
        footer = LoyaltyProductsMicroWidgetFooterContext(
            label = { getString(2131953693) },
            visible = true,
            iconVisible = false,
            click = footerClick,
            optionsButtonClick = optionsClick
        )
    )
}
