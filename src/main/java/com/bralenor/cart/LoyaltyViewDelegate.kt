/*
 * Shows the cart's loyalty widget to customers enrolled in loyalty and reacts to what the widget
 * reports. The widget is a child fragment kept in loyaltyWidgetFragment.
 * buildUpdateLoyaltyMicroWidget adds it, refreshes it or removes it according to the loyalty
 * configuration and enrollment. It runs at construction, on every cart refresh and whenever
 * loyalty loading stops being in progress. Widget actions come back as fragment results, and lead
 * to redeeming rewards, refreshing the cart or reloading loyalty data. Redeeming adds the loyalty
 * base coupon to the order through the view model. The edge-case methods handle a loyalty coupon
 * at a store without loyalty by alerting and, after dismissal, removing loyalty coupons and
 * re-pricing.
 */
package com.bralenor.cart

import android.os.Bundle
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.util.LoyaltyUtil
import com.bralenor.fragments.LoyaltyWidgetFragment
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.utils.AlertType
import com.bralenor.views.CartLoyaltyWidgetView

class LoyaltyViewDelegate(private val fragment: CartMainFragment, private val session: MobileAppSession) {
    /**
     * Built on first use from the session, so it reads the session at that time.
     */
    private val loyaltyHelper: LoyaltyHelper by lazy {
        lookupLoyaltyHelper()
    }
    /**
     * Looked up lazily, so the fragment's view must exist by the first access.
     */
    private val loyaltyWidgetView: CartLoyaltyWidgetView by lazy {
        lookupLoyaltyWidgetView()
    }
    /**
     * Non-null only while this delegate has the widget added. Null means no widget is currently
     * added.
     */
    private var loyaltyWidgetFragment: LoyaltyWidgetFragment? = null

    init {
        // Results are delivered only while the cart fragment's lifecycle allows. The action name
        // travels in the bundle under the same TAG key.
        fragment.childFragmentManager.setFragmentResultListener(
            LoyaltyWidgetFragment.TAG,
            fragment,
            { requestKey: String?, result: Bundle ->
                handleWidgetFragmentResult(
                    fragment,
                    requestKey,
                    result
                )
            })
        fragment.viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) { buildUpdateLoyaltyMicroWidget()
        }
        fragment.viewModel.loadCustomerLoyaltyData
            .observe(
                fragment.viewLifecycleOwner
            ) { loadingDataStatus: LoadingDataStatus ->
                handleLoadingStatus(
                    fragment,
                    loadingDataStatus
                )
            }

        // Builds the widget once for the current state, without waiting for a refresh emission.
        buildUpdateLoyaltyMicroWidget()
    }

    private fun lookupLoyaltyWidgetView(): CartLoyaltyWidgetView {
        return fragment.getViewById(R.id.cart_cv_loyalty_widget_view) as CartLoyaltyWidgetView
    }

    /**
     * Loyalty coupon lines are removed first, so the retried pricing runs without them.
     */
    private fun clearLoyaltyCouponsAndRetryPricing(fragment: CartMainFragment) {
        fragment.orderHelper.removeAllLoyaltyCouponsLines()
        fragment.priceOrderDelegate.retryPricing()
    }

    private fun buildUpdateLoyaltyMicroWidget() {
        // With loyalty disabled, nothing changes, including an already added widget.
        if (!DominosSDK.getConfiguration().isLoyaltyEnabled) return
        if (DominosSDK.getManagerFactory().getCustomerManager(session).isCustomerEnrolledInLoyalty) {
            // The widget is added once. Later calls while it exists only refresh it.
            if (loyaltyWidgetFragment == null) {
                loyaltyWidgetView.hideTitleText()
                loyaltyWidgetFragment =
                    LoyaltyWidgetFragment.newInstance(LoyaltyWidgetFragment.BindSource.CART)
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.add(
                    R.id.cv_cart_loyalty_view_holder,
                    loyaltyWidgetFragment!!,
                    LoyaltyWidgetFragment.TAG
                )
                // commit schedules the add rather than running it at once, but the reference is
                // set immediately, so a quick second call updates instead of adding twice.
                transaction.commit()
            } else {
                updateLoyaltyWidgetFragment()
            }
        } else {
            // The reference is cleared after removal, so a later re-enrollment adds a new widget
            // instead of updating the removed one.
            if (loyaltyWidgetFragment != null) {
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.remove(loyaltyWidgetFragment!!)
                transaction.commit()
                loyaltyWidgetFragment = null
            }

            loyaltyWidgetView.hideTitleText()
        }
    }

    // region Loyalty Widget Set Up

    private fun handleLoadingStatus(
        fragment: CartMainFragment,
        loadingDataStatus: LoadingDataStatus
    ) {
        // Any status other than IN_PROGRESS, success or failure, hides the loader and rebuilds the
        // widget.
        if (loadingDataStatus == LoadingDataStatus.IN_PROGRESS) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
            buildUpdateLoyaltyMicroWidget()
        }
    }

    private fun handleWidgetFragmentResult(
        fragment: CartMainFragment,
        requestKey: String?,
        result: Bundle
    ) {
        val type = result.getString(LoyaltyWidgetFragment.TAG)
        // A missing or unrecognized action string is ignored.
        if (type != null) {
            // The image tap and the redeem button both redeem rewards and differ only in the
            // analytics label.
            when (type) {
                "PIE_IMAGE_REDEEM_ACTION" -> {
                    Analytics.trackCartEvent("Widget Image Tap")
                    redeemRewards()
                }

                "REDEEM_BUTTON" -> {
                    Analytics.trackCartEvent("Widget - Redeem")
                    redeemRewards()
                }

                "USER_SIGN_OUT_ACTION" -> {
                    // On Logout we need to refresh Cart.
                    fragment.viewModel.refreshCartViews()
                }

                "RETRY_ACTION" -> {
                    // Asks the view model to load the customer's loyalty data again.
                    fragment.viewModel.loadCustomerLoyalty(session)
                }
            }
        }
    }
    // endregion Loyalty Widget Set Up

    // region Redeem Rewards
    private fun lookupLoyaltyHelper(): LoyaltyHelper {
        return LoyaltyHelper(session)
    }

    /**
     * Uses the base coupon derived from the session's loyalty coupon when one exists. If there is
     * none, or the derivation returns null, the elvis falls back to the helper's own baseCoupon.
     * Returns the cart fragment from apply.
     */
    private fun redeemRewards(): CartMainFragment {
        return fragment.apply {
            val completeLoyaltyCoupon = session.loyaltyCoupon
            val baseCoupon = completeLoyaltyCoupon?.let {
                loyaltyHelper.getBaseCoupon(
                    completeLoyaltyCoupon
                )
            } ?: loyaltyHelper.baseCoupon
            if (baseCoupon == null) {
                // With no base coupon, the widget is refreshed, the error is tracked and an alert
                // is shown, and the order is left unchanged.
                updateLoyaltyWidgetFragment()

                Analytics.trackError("Cart", "Loyalty base coupon missing")

                val errorAlertDialog =
                    generateSimpleAlertDialog(AlertType.LOYALTY_NO_BASE_COUPON)
                errorAlertDialog.show(childFragmentManager)
            } else {
                viewModel.addCouponToOrder(session, cartHelper, baseCoupon.couponCode, false)

                val couponEvent =
                    Analytics.Builder("Cart", "Coupon Added", "Load", "Tap", "None")
                        .couponCode(baseCoupon.couponCode)
                        .build()

                Analytics.trackEvent(couponEvent)
            }
        }
    }

    private fun updateLoyaltyWidgetFragment() {
        if (loyaltyWidgetFragment != null) {
            loyaltyWidgetFragment!!.updateView()
        }
    }

    // endregion

    // region Edge Cases
    fun handleLoyaltyOnOrderCreation() {
        // Acts only when a loyalty coupon is already in the order. A loyalty store redeems again,
        // and any other store gets the non-loyalty alert.
        if (loyaltyHelper.isLoyaltyCouponAdded) {
            if (LoyaltyUtil.isStoreALoyaltyStore(session.storeProfile)) {
                redeemRewards()
            } else {
                priceErrorRemoveNonLoyaltyStoreCoupon()
            }
        }
    }

    fun priceErrorRemoveNonLoyaltyStoreCoupon(): CartMainFragment {
        return fragment.apply {
            Analytics.trackError("Cart", "Not a loyalty store")
            val alertDialog = generateSimpleAlertDialog(AlertType.NON_LOYALTY_STORE)
            // Removal and re-pricing wait until the alert is dismissed. Inside apply, this is the
            // cart fragment.
            alertDialog.setDismissListener { clearLoyaltyCouponsAndRetryPricing(this) }
            alertDialog.show(childFragmentManager)
        }
    }
    // endregion
}
