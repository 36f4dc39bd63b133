/*
 * Handles a tap on a locked loyalty product: logs a "Locked - <name>" event and, when the
 * section's enable context is MaxRedemptionExceeded, shows the redemption-limit popup. The coupon
 * argument is ignored.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionEnabledVO
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO
import com.bralenor.loyalty.model.LoyaltyProduct
import com.bralenor.loyalty.model.LoyaltyProductCoupon

internal class LoyaltyProductLockedTrackAction(
    private val product: LoyaltyProduct,
    private val section: DigitalWalletLoyaltySectionedProductsVO,
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
) : (LoyaltyProductCoupon?) -> Unit {
    override fun invoke(coupon: LoyaltyProductCoupon?) {
        // Skipped when the name is null; for a product named Pepperoni the event reads "Locked -
        // Pepperoni".
        product.name?.let {
            viewModel.trackWalletEvent(analytics, String.format("Locked - %s", it))
        }

        if (section.enableContext is DigitalWalletLoyaltySectionEnabledVO.MaxRedemptionExceeded) {
            viewModel.showRedemptionLimitViolatedPopup(analytics)
        }
    }
}
