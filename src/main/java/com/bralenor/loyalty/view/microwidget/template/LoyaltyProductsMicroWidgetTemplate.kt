/*
 * Declares how a micro widget context is built from point totals and click handlers, with shared
 * default rules for pending points and redeem eligibility. Profile, Home and Cart are singleton
 * instances of their own template types.
 */
package com.bralenor.loyalty.view.microwidget.template

import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetContext

private const val MINIMUM_POINTS_TO_REDEEM = 20

interface LoyaltyProductsMicroWidgetTemplate {
    fun widgetContext(
        redemptionLimitExceeded: Boolean,
        points: Int,
        pendingPoints: Int,
        redeemClick: () -> Unit,
        footerClick: (Boolean) -> Unit = {},
        optionsClick: () -> Unit = {}
    ): LoyaltyProductsMicroWidgetContext

    fun pendingPoints(points: Int): Int? {
        // Returns null for zero or negative totals: 3 gives 3, 0 and -5 give null.
        return points.takeIf { it > 0 }
    }

    fun redeemButtonEnabled(points: Int, redemptionLimitExceeded: Boolean): Boolean {
        // For example, 25 points with no limit exceeded gives true, while 19 points, or any total
        // once the limit is exceeded, gives false.
        return points >= MINIMUM_POINTS_TO_REDEEM && !redemptionLimitExceeded
    }

    object Profile : ProfileTemplate

    object Home : HomeTemplate

    object Cart : CartTemplate
}
