/*
 * Handles the cart's PayPal option. onPayPalSelected first checks that the cart holds something
 * payable. If a gift card is applied, it offers a dialog to clear the gift card payments or keep
 * them. Otherwise it goes straight to checkout when the session already holds a PayPal nonce, or
 * launches the PayPal activity through the fragment's launcher. shouldShowPayPalButton decides
 * whether the option is offered, from session, fragment helpers and remote configuration.
 */
package com.bralenor.cart

import com.bralenor.MobileAppSession
import com.bralenor.activities.PayPalPaymentActivity
import com.bralenor.config.ConfigKey
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.models.payment.CreditCardType
import com.bralenor.factory.Factory
import com.bralenor.utils.AlertType
import com.bralenor.utils.CartUtil
import com.bralenor.utils.GiftCardUtil

internal class PayPalDelegate(private val fragment: CartMainFragment, private val session: MobileAppSession) {
    fun onPayPalSelected() {
        // All three cart checks must pass; a cart holding only a no-product coupon or only a
        // carry-out tips coupon counts as empty and gets the CART_EMPTY alert.
        if (CartUtil.isCartWithProductsOrCoupon(session)
            && !CartUtil.isCartWithSingleNoProductCoupon(session)
            && !CartUtil.isCartCarryOutTipsCouponWithNoProducts(session)
        ) {
            if (fragment.giftCardHelper.isGiftCardApplied()) {
                val alertDialog: SimpleAlertDialog = fragment.generateSimpleAlertDialog(AlertType.PAYPAL_GIFTCARD)
                // After clearing, the method calls itself again. The second pass reaches the
                // PayPal branch only if isGiftCardApplied is then false; otherwise the same dialog
                // is shown again.
                alertDialog.setPositiveButtonListener {
                    GiftCardUtil.clearGiftCardPayments(session)
                    onPayPalSelected()
                }
                // Keeps the gift card and continues to checkout without starting PayPal.
                alertDialog.setNeutralButtonListener {
                    fragment.viewModel.onCheckoutSelected()
                }
                alertDialog.show(fragment.childFragmentManager)
            } else {
                // A nonce already stored on the session skips launching PayPal again.
                if (session.payPalAccountNonce != null) {
                    fragment.viewModel.onCheckoutSelected()
                } else {
                    // Loading is shown before the launch; the result is handled by the fragment's
                    // launchPayPal callback.
                    fragment.showLoading()
                    fragment.launchPayPal.launch(
                        PayPalPaymentActivity.getPayPalPaymentIntent(
                            true,
                            fragment.requireActivity()
                        )
                    )
                }
            }
        } else {
            val alertDialog: SimpleAlertDialog = fragment.generateSimpleAlertDialog(AlertType.CART_EMPTY)
            alertDialog.show(fragment.childFragmentManager)
        }
    }

    fun shouldShowPayPalButton():Boolean{
        // All four must be true: a Braintree token for the store, DISCOVER among accepted card
        // types, not a future order, and the feature flag on.
        return  session.getBraintreeClientTokenStoreIdData() != null
                && fragment.paymentHelper.doesStoreAcceptThisCardType(CreditCardType.DISCOVER)
                && !fragment.orderHelper.isFutureOrder
                && Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.FEATURE_PAYPAL)
    }
}
