/*
 * Builds the profile widget context. Like the cart variant, it passes points and redeemClick
 * through, derives the redeem flag and pending points from inherited methods, and adds an
 * expandable view-rewards footer. Whether that footer starts expanded is read from the remote
 * configuration flag on every call. A change to the flag therefore affects only contexts built
 * afterwards.
 */
package com.bralenor.loyalty.view.microwidget.template

import com.bralenor.config.ConfigKey
import com.bralenor.factory.Factory
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetContext
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetFooterContext
import com.vallerel.R

interface ProfileTemplate : LoyaltyProductsMicroWidgetTemplate {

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
            expanded =
            Factory.remoteConfiguration.isFeatureEnabled(
                ConfigKey.LOYALTY_PRODUCTS_WIDGET_VIEW_REWARDS_EXPANDED
            ),
            footerClick = footerClick,
            optionsClick = optionsClick
        )
    )
}
