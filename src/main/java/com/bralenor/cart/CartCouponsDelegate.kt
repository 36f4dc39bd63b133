/*
 * Handles two signals from the cart screen's view model: coupons that need customization, and
 * coupon errors returned when the order is priced. Each pricing error code maps to an alert. For
 * many codes the coupon is also taken out of the cart, and pricing is retried once the user
 * dismisses the alert. Coupons needing customization take one of three paths: a matching targeted
 * promotion is dropped, a Coke upsell coupon opens its edit dialog, and any other coupon goes to
 * the coupon wizard. The delegate keeps no state of its own and works through the fragment's view
 * model, helpers and delegates and the shared session.
 */
package com.bralenor.cart

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.cokeupsell.CokeUpsellDialog
import com.bralenor.cokeupsell.CokeUpsellUtil
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.util.LoyaltyUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.AlertUtil
import com.bralenor.utils.CartUtil

/**
 * The fragment's view model must already be available when this is constructed, because the init
 * block subscribes to it right away.
 */
class CartCouponsDelegate(
    private val fragment: CartMainFragment,
    private val session: MobileAppSession
) {
    /**
     * Both observers use the fragment as lifecycle owner, so delivery follows the fragment's
     * lifecycle.
     */
    init {
        // A null coupon emitted here throws at the non-null assertion.
        fragment.viewModel.handleCouponNeedCustomizationData.observe(fragment) { coupon ->
            handleCouponNeedCustomization(coupon!!)
        }

        // The pair carries the error code first and the affected coupon second.
        fragment.viewModel.handlePriceOrderCouponErrorData.observe(fragment) { pair ->
            handleCouponError(pair.first, pair.second)
        }
    }

    // Shows the alert for a coupon pricing error and removes the coupon where needed
    private fun handleCouponError(errorCode: PriceOrderErrorCode, orderCoupon: OrderCoupon) {
        // Minimum-amount, usage-count and cannot-combine errors only alert and keep the coupon.
        // Most other branches remove the coupon and reprice through removeCouponAndPrice.
        when (errorCode) {
            PriceOrderErrorCode.BELOW_MINIMUM_CUSTOMER_AMOUNT,
            PriceOrderErrorCode.BELOW_MINIMUM_ORDER_AMOUNT -> {
                val couponDetails = CouponUtil.getCouponFromCouponCode(
                    orderCoupon.couponCode,
                    session
                ).also {
                    // A failed lookup is only logged, and the null details still flow into the
                    // minimum-amount helpers below.
                    if (it == null) {
                        fragment.context?.let { context -> FirebaseLogger.logError(context, "coupon_util") }
                    }
                }
                // The alert text falls back from the minimum order amount to the UI minimum
                // customer amount and then to the minimum customer amount. A blank value or
                // exactly "0.00" counts as missing, so a minimum order amount of "0.00" with a UI
                // amount of "15.00" shows "15.00". The last fallback is used even if it is blank.
                var alertMessage = CouponUtil.getMinimumOrderAmount(couponDetails)

                if (alertMessage.isNullOrBlank() || alertMessage == "0.00") {
                    alertMessage = CouponUtil.getUIminimumCustomerAmount(couponDetails)
                }

                if (alertMessage.isNullOrBlank() || alertMessage == "0.00") {
                    alertMessage = CouponUtil.getMinimumCustomerAmount(couponDetails)
                }

                // The coupon stays in the cart, and pricing is not retried from this branch.
                fragment
                    .generateSimpleAlertDialog(AlertType.BELOW_MINIMUM_ORDER_AMOUNT, alertMessage)
                    .show(fragment.childFragmentManager)
            }

            // Both day-based errors share one analytics message and one alert type.
            PriceOrderErrorCode.COUPON_IS_INVALID_FOR_DAY_OF_WEEK,
            PriceOrderErrorCode.COUPON_IS_INVALID_FOR_DAY_PART -> {
                Analytics.trackError("Cart", "Coupon not available")
                removeCouponAndPrice(orderCoupon, AlertType.COUPON_NOT_AVAILABLE)
            }

            PriceOrderErrorCode.INVALID_COUPON -> {
                removeCouponAndPrice(orderCoupon, AlertType.COUPON_INVALID)
            }

            // An unfulfilled coupon is sent to customization instead of being removed.
            PriceOrderErrorCode.UNFULFILLED -> {
                handleCouponNeedCustomization(orderCoupon)
            }

            PriceOrderErrorCode.COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED,
            PriceOrderErrorCode.STORE_NOT_SUPPORT_PAYMENT_FOR_COUPON -> {
                Analytics.trackError("Coupons", "Coupon not valid")
                removeCouponAndPrice(orderCoupon, AlertType.COUPON_NOT_VALID)
            }

            PriceOrderErrorCode.USAGE_COUNT_VIOLATION -> {
                fragment
                    .generateSimpleAlertDialog(AlertType.COUPON_LIMIT_REACHED)
                    .show(fragment.childFragmentManager)
            }

            PriceOrderErrorCode.COUPON_EXCLUSIVITY_VIOLATION,
            PriceOrderErrorCode.PROMOTIONAL_USAGE_VIOLATION -> {
                Analytics.trackError("Cart", "Coupon cannot combine")
                fragment.generateSimpleAlertDialog(AlertType.COUPON_CANNOT_COMBINE)
                    .show(fragment.childFragmentManager)
            }

            // Removal for a store without loyalty is left entirely to the loyalty view delegate.
            PriceOrderErrorCode.NON_LOYALTY_STORE -> {
                fragment.loyaltyViewDelegate.priceErrorRemoveNonLoyaltyStoreCoupon()
            }

            PriceOrderErrorCode.INVALID_SERVICE_METHOD_FOR_COUPON -> {
                Analytics.trackError("Cart", "Coupon only available for carryout")
                var alertMessage = AlertUtil.getCouponInvalidServiceMethodAlertMessage(
                    session,
                    fragment.requireContext(),
                    orderCoupon.couponCode
                )
                // Messages other than the standard carryout text pass through unchanged; either
                // way the result becomes the alert text shown after removal.
                if (StringUtil.equals(alertMessage, fragment.getString(R.string.coupon_invalid_carryout_service_method))) {
                    // Break the message onto a new line at its first space
                    alertMessage = " ".toRegex().replaceFirst(alertMessage, "\n")
                }
                removeCouponAndPrice(orderCoupon, AlertType.COUPON_INVALID_SERVICE_METHOD, alertMessage)
            }

            PriceOrderErrorCode.COUPON_INVALID_FOR_FUTURE_ORDER -> {
                removeCouponAndPrice(orderCoupon, AlertType.COUPON_INVALID_FOR_FUTURE_ORDER)
            }

            PriceOrderErrorCode.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION -> {
                removeCouponAndPrice(orderCoupon, AlertType.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION)
            }

            PriceOrderErrorCode.PROMO_CODE_INACTIVE_VIOLATION -> {
                removeCouponAndPrice(orderCoupon, AlertType.PROMO_CODE_INACTIVE_VIOLATION)
            }

            PriceOrderErrorCode.PROMO_CODE_INVALIDATED_VIOLATION -> {
                removeCouponAndPrice(orderCoupon, AlertType.PROMO_CODE_INVALIDATED_VIOLATION)
            }

            // Tracked under the enum constant's name rather than a fixed label.
            PriceOrderErrorCode.COUPON_INELIGIBLE_FOR_APP_BOOST -> {
                Analytics.trackError("Cart", errorCode.name)
                removeCouponAndPrice(orderCoupon, AlertType.COUPON_INELIGIBLE_FOR_APP_BOOST)
            }

            else -> {
                // For any code not listed above, the coupon's details decide the outcome. The
                // checks run in order, so a loyalty coupon never reaches the no-product check.
                val couponDetails = CouponUtil.getCouponFromCouponCode(
                    orderCoupon.couponCode,
                    session
                )
                when {
                    LoyaltyUtil.isLoyaltyCoupon(couponDetails) -> {
                        // In a store without loyalty the loyalty delegate removes the coupon; in a
                        // loyalty store it is removed with the generic invalid alert.
                        if (!LoyaltyUtil.isStoreALoyaltyStore(session.storeProfile)) {
                            fragment.loyaltyViewDelegate.priceErrorRemoveNonLoyaltyStoreCoupon()
                        } else {
                            removeCouponAndPrice(orderCoupon, AlertType.COUPON_INVALID)
                        }
                    }

                    CouponUtil.isNoProductCoupon(
                        CouponUtil.getCouponFromCouponCode(
                            orderCoupon.couponCode,
                            session
                        )
                    ) -> {
                        removeCouponAndPrice(orderCoupon, AlertType.COUPON_NO_PRODUCTS)
                    }

                    // FULFILLED has no case of its own above, so it lands here and leads to
                    // customization only for MOREflation codes.
                    errorCode == PriceOrderErrorCode.FULFILLED &&
                        CouponUtil.isMOREflationCoupon(orderCoupon.couponCode) -> {
                        // Fulfilled MOREflation coupons still go through the coupon wizard
                        handleCouponNeedCustomization(orderCoupon)
                    }

                    else -> {
                        // Any remaining case ends in removal with the generic invalid-coupon
                        // alert.
                        removeCouponAndPrice(orderCoupon, AlertType.COUPON_INVALID)
                    }
                }
            }
        }
    }

    private fun handleCouponNeedCustomization(orderCoupon: OrderCoupon) {
        // The code is compared case-insensitively with the session's targeted promotion, and a
        // match is removed instead of customized.
        if (session.targetedPromotion != null &&
            StringUtil.equalsIgnoreCase(
                orderCoupon.couponCode,
                session.targetedPromotion.promoCode
            )
        ) {
            fragment.cartHelper.removeCoupon(orderCoupon)
            // Repricing runs only while the cart still holds products or coupons; an emptied cart
            // just refreshes its views.
            if (CartUtil.isCartWithProductsOrCoupon(session)) {
                fragment.priceOrderDelegate.retryPricing()
            } else {
                fragment.viewModel.refreshCartViews()
            }
        } else if (CokeUpsellUtil.isCokeUpsellCoupon(orderCoupon.couponCode)) {
            // If the coupon has no "Hash" tag or its details are not found, nothing happens: no
            // dialog opens and the coupon stays.
            val couponHash = orderCoupon.tags["Hash"]
            if (couponHash != null) {
                val couponDetails = CouponUtil.getCouponFromCouponCode(orderCoupon.couponCode, session)
                if (couponDetails != null) {
                    CokeUpsellDialog.editInstance(
                        couponDetails,
                        couponHash,
                        fragment.childFragmentManager,
                        false
                    )
                    // When the dialog posts the "removeCoupon" result, the upsell coupon is
                    // removed by its hash and the order is repriced. Registering again for the
                    // same key replaces the earlier listener.
                    fragment.childFragmentManager.setFragmentResultListener("removeCoupon", fragment) { _, _ ->
                        CokeUpsellUtil.removeCokeUpsellCoupon(session, couponHash)
                        fragment.priceOrderDelegate.retryPricing()
                    }
                }
            }
        } else {
            // The helper is initialized before either navigation path, including the one that
            // first shows the removed-products alert.
            CouponWizardHelper(session).initialize(orderCoupon)

            // When earlier products were dropped from the order, the alert is shown first and
            // receives the wizard navigation as its callback.
            if (session.removedProductLineList != null && session.removedProductLineList.isNotEmpty()) {
                fragment.showProductRemovedAlert(fragment::navigateToCouponWizard)
            } else {
                fragment.navigateToCouponWizard()
            }
        }
    }

    /**
     * The coupon is removed at once, but repricing waits until the alert is dismissed. A null
     * message is passed through to the dialog builder as is.
     */
    private fun removeCouponAndPrice(
        orderCoupon: OrderCoupon,
        couponInvalid: AlertType,
        message: String? = null
    ) {
        removeCoupon(orderCoupon)
        val dialog = fragment.generateSimpleAlertDialog(couponInvalid, message)
        dialog.setDismissListener {
            fragment.priceOrderDelegate.retryPricing()
        }
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * Removes nothing: it only reports whether the cart manager holds a coupon with the same code
     * and a positive id. No match or an id of 0 gives -1 or 0, so false.
     */
    private fun removeById(coupons: Array<OrderCoupon>, couponToRemove: OrderCoupon): Boolean {
        // Only the first entry with a matching code is considered.
        var couponId = coupons.firstOrNull { it.couponCode == couponToRemove.couponCode }?.couponId
        if (couponId == null) {
            couponId = -1
        }
        return couponId > 0
    }

    private fun removeCoupon(orderCoupon: OrderCoupon) {
        // The coupon list is read once and reused for both the check and the id lookup.
        val coupons = DominosSDK.getManagerFactory().getCartManager(session).coupons
        // Remove the coupon from the SDK if it exists there, otherwise remove it by coupon code
        if (removeById(coupons, orderCoupon)) {
            // The id passed is the one found in the cart manager's list for this coupon code, not
            // the one on orderCoupon.
            DominosSDK.getManagerFactory()
                .getCartManager(session)
                .removeCouponById(coupons.first { it.couponCode == orderCoupon.couponCode }.couponId)
        } else {
            // When no positive id was found, the coupon is removed by its code through OrderUtil
            // instead.
            OrderUtil.removeCouponByCouponCode(
                session,
                orderCoupon.couponCode
            )
        }
    }
}
