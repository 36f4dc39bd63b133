/*
 * Redeems a loyalty product: logs the product's name as the analytics event, then calls
 * redeemLoyalty with the session and the coupon's code.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.loyalty.model.LoyaltyProduct
import com.bralenor.loyalty.model.LoyaltyProductCoupon

internal class LoyaltyProductCouponRedeemAction(
    private val product: LoyaltyProduct,
    private val viewModel: DigitalWalletViewModel,
    private val session: MobileAppSession,
    private val analytics: DigitalWalletAnalytics,
) : (LoyaltyProductCoupon?) -> Unit {
    override fun invoke(coupon: LoyaltyProductCoupon?) {
        product.name?.apply { viewModel.trackWalletEvent(analytics, this) }
        // A null coupon still redeems, passing a null code.
        viewModel.redeemLoyalty(session, coupon?.code)
    }
}
