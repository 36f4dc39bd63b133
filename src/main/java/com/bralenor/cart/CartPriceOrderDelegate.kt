/*
 * Drives pricing for the cart screen. priceOrder asks the view model to price the session's order,
 * and the view model posts loading statuses back. On ON_FINISH the posted response is run with an
 * inner callback, which sends the result to success, failure, warning or request-failure handling.
 * On success the cart is reconciled, then flow goes to coupon customization, checkout or loyalty
 * handling, and a PBB upsell coupon may be fetched. The canAutoCheckout flag is stored by
 * priceOrder and read only when a success arrives, so the latest priceOrder call decides whether
 * checkout opens automatically.
 */
package com.bralenor.cart

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.android.sdk.core.cart.CartErrorType
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.dto.OrderDTO
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.factory.Factory
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.product.builder.dialog.PizzaUpsellDialog
import com.bralenor.utils.AlertType
import com.bralenor.utils.CartUtil
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.CartPriceFailureView

class CartPriceOrderDelegate(
    private val fragment: CartMainFragment,
    private val session: MobileAppSession,
) {

    /**
     * Both views are found lazily, but init calls setUpSwipeToRefresh at once. The fragment's view
     * must therefore exist when this delegate is built.
     */
    private val cartPriceFailureView by lazy { fragment.getViewById(R.id.cart_cv_top_price_failure_view) as CartPriceFailureView }
    private val swipeRefreshLayout by lazy { fragment.getViewById(R.id.cart_swipe_refresh_layout) as SwipeRefreshLayout }

    /**
     * Set by each priceOrder call and read only in onPriceSuccess. retryPricing always passes
     * false, so a retried or swipe-refreshed price never opens checkout automatically.
     */
    private var canAutoCheckout: Boolean = false

    /**
     * The observers are bound to viewLifecycleOwner, so they stop delivering when the fragment's
     * view is destroyed. This also requires construction after the view lifecycle exists.
     */
    init {
        setUpSwipeToRefresh()
        fragment.viewModel.priceOrderStatusData.observe(fragment.viewLifecycleOwner) { onPriceOrderStatusChanged(it) }
        fragment.viewModel.pbbUpsellCouponLiveData.observe(fragment.viewLifecycleOwner) { onPbbUpsellStatusChanged(it) }
    }

    /**
     * Only IN_PROGRESS and ON_FINISH are acted on. IN_PROGRESS hides the failure view and stops
     * the swipe spinner, so a repeat request started from either of them shows only the fragment's
     * loading state.
     */
    private fun onPriceOrderStatusChanged(value: Pair<LoadingDataStatus, Any?>) {
        when (value.first) {
            LoadingDataStatus.IN_PROGRESS -> {
                cartPriceFailureView.setViewGone()
                swipeRefreshLayout.isRefreshing = false
                fragment.showLoading()
            }
            LoadingDataStatus.ON_FINISH -> {
                // The cast is unchecked; the view model must post a non-null
                // Response<PriceOrderCallback> with ON_FINISH, or this throws.
                fragment.hideLoading()
                (value.second!! as Response<PriceOrderCallback>).setCallback(PriceOrderResponseCallBack()).execute()
            }
            else -> {}
        }
    }

    /**
     * On SUCCESS the dialog is keyed by the name of the first order product. If the order is empty
     * or that name is null, no dialog is shown and the coupon code is not recorded.
     */
    private fun onPbbUpsellStatusChanged(value: Pair<LoadingDataStatus, Any?>) {
        when (value.first) {
            LoadingDataStatus.IN_PROGRESS -> fragment.showLoading()
            LoadingDataStatus.SUCCESS -> {
                fragment.hideLoading()
                session.orderProducts.firstOrNull()?.name?.let { productFlavorCode ->
                    PizzaUpsellDialog.showPbbUpsell(fragment.requireActivity().supportFragmentManager, productFlavorCode)
                    // Recording the current coupon code makes the contains check in
                    // shouldPBBUpsell fail for this coupon later, so the upsell is not fetched
                    // again for it.
                    session.pbbUpsellCouponsShownList.add(session.couponLine.couponCode)
                }
            }
            LoadingDataStatus.FAILED -> fragment.hideLoading()
            else -> {}
        }
    }

    /* region priceOrder */

    /**
     * Shows removal alerts, loads default product options and refreshes the cart, then continues to checkout
     * or loyalty handling and fetches a PBB upsell coupon when eligible.
     */
    fun handleOrderCreated(canAutoCheckout: Boolean): CartMainFragment {
        // Removal alerts are raised before the cart views refresh and before any navigation.
        handleProductCouponRemoved()
        session.orderProducts.forEach { product ->
            fragment.menuHelper.loadDefaultOptions(product)
        }
        fragment.viewModel.refreshCartViews()
        // The parameter shadows the field of the same name. Callers such as onPriceSuccess pass
        // the stored flag through.
        if (canAutoCheckout) {
            fragment.navigateToCheckoutActivity()
        } else {
            fragment.loyaltyViewDelegate.handleLoyaltyOnOrderCreation()
        }
        // This check runs even after navigating to checkout, so the upsell fetch can start in both
        // branches.
        if (shouldPBBUpsell()) {
            fragment.viewModel.fetchPbbUpsellCoupon(session)
        }
        return fragment
    }

    /**
     * Handles a failed price order response by showing the alert that matches the error code.
     */
    private fun onPriceOrderFailure(errorType: PriceOrderErrorCode, pricePlaceOrderDTO: PricePlaceOrderDTO) {
        // Failures and warnings both first auto-remove lines and re-link products to coupons, so
        // the cart matches the priced order before an alert shows.
        fragment.cartHelper.autoRemove()
        fragment.cartHelper.updateProductCouponRelationshipAfterPricing()
        // Codes not listed here fall through to handlePriceOrderError. That method lets the order
        // helper find the failing coupon or product line.
        when (errorType) {
            PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_DELIVERY -> {
                Analytics.trackAlert("Cart", "Store is closed for future order delivery")
                fragment.generateSimpleAlertDialog(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_CARRYOUT -> {
                Analytics.trackAlert("Cart", "Store is closed for future order carryout")
                fragment.generateSimpleAlertDialog(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.FUTURE_TIME_ERROR -> fragment.showTimingCheckDialog()
            PriceOrderErrorCode.STORE_CLOSED_FOR_DELIVERY -> {
                fragment.generateSimpleAlertDialog(
                    AlertType.STORE_DELIVERY_UNAVAILABLE, session.storeProfile.phoneNumber
                ).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.STORE_CLOSED_FOR_CARRYOUT -> {
                fragment.generateSimpleAlertDialog(
                    AlertType.STORE_CARRYOUT_UNAVAILABLE, session.storeProfile.phoneNumber
                ).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.STORE_CLOSED -> {
                Analytics.trackAlert("Cart", "Store is closed")
                fragment.generateSimpleAlertDialog(AlertType.YOUR_STORE_CLOSED).show(fragment.childFragmentManager)
            }
            // No alert is shown for this code. Prices are cleared and the failure view is revealed
            // instead.
            PriceOrderErrorCode.STORE_CONNECTION_ERROR -> requestToRetry()
            PriceOrderErrorCode.STORE_CLOSED_FOR_CAR_SIDE -> {
                Analytics.trackAlert("Cart", "DCD No Longer Available Pop Up")
                fragment.generateSimpleAlertDialog(AlertType.STORE_CLOSED_FOR_CAR_SIDE).apply {
                    // The neutral button switches the order to carryout and then reprices it.
                    setNeutralButtonListener { switchToCarryoutAndRetry() }
                }.show(fragment.childFragmentManager)
            }
            else -> handlePriceOrderError(pricePlaceOrderDTO)
        }
    }

    /**
     * Lets the order helper dispatch the price error to coupon, product or unknown error handling.
     */
    private fun handlePriceOrderError(pricePlaceOrderDTO: PricePlaceOrderDTO) {
        // Coupon errors go to the view model, and product errors to showProductErrorAlert.
        // Anything the helper cannot attribute gets the generic store alert with the store phone
        // number.
        val callBack = object : OrderHelper.PriceOrderErrorCallback {
            override fun onCouponFailure(orderDTO: OrderDTO?, errorType: PriceOrderErrorCode, couponLine: OrderCoupon) {
                fragment.viewModel.handlePriceOrderCouponError(errorType, couponLine)
            }

            override fun onProductFailure(orderDTO: OrderDTO?, errorType: PriceOrderErrorCode, productLine: OrderProduct) {
                showProductErrorAlert(errorType, productLine)
            }

            override fun onUnknownPriceError(orderDTO: OrderDTO?) {
                fragment.generateSimpleAlertDialog(AlertType.STORE_ONLINE_ISSUE, session.storeProfile.phoneNumber).show(fragment.childFragmentManager)
            }
        }

        fragment.orderHelper.handlePriceOrderError(pricePlaceOrderDTO.order, callBack)
    }

    /**
     * Check if coupon or product removed, and show dialog accordingly.
     */
    private fun handleProductCouponRemoved() {
        // At most one alert is shown, chosen from a single CartErrorType result; any other value
        // shows nothing.
        when (CartUtil.isCouponOrProductsRemoved(session)) {
            CartErrorType.COUPON_PRODUCT_REMOVED -> fragment.generateSimpleAlertDialog(AlertType.BOTH_PRODUCT_COUPON_REMOVED).show(fragment.childFragmentManager)
            CartErrorType.COUPON_REMOVED -> fragment.generateSimpleAlertDialog(AlertType.COUPON_IS_REMOVED).show(fragment.childFragmentManager)
            CartErrorType.PRODUCT_REMOVED -> fragment.showProductRemovedAlert(null)
            CartErrorType.COUPON_REMOVED_CARRYOUT_ONLY -> {
                Analytics.trackError("Cart", "Coupon only available for carryout")
                fragment.generateSimpleAlertDialog(
                    AlertType.COUPON_INVALID_SERVICE_METHOD, fragment.getString(R.string.carryout)
                ).show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }

    /**
     * Handles a single price order warning code.
     */
    private fun onPriceOrderWarning(priceOrderErrorCode: PriceOrderErrorCode) {
        fragment.cartHelper.autoRemove()
        fragment.cartHelper.updateProductCouponRelationshipAfterPricing()
        // Unlike the failure path, unlisted warning codes are silently ignored rather than sent to
        // order-line error handling.
        when (priceOrderErrorCode) {
            PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_DELIVERY -> {
                Analytics.trackAlert("Cart", "Store is closed for future order delivery")
                fragment.generateSimpleAlertDialog(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_CARRYOUT -> {
                Analytics.trackAlert("Cart", "Store is closed for future order carryout")
                fragment.generateSimpleAlertDialog(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY -> {
                Analytics.trackError("Cart", "Failed to price order loyalty")
                fragment.generateSimpleAlertDialog(AlertType.LOYALTY_PRICE_OR_PLACE_ORDER_FAIL).apply {
                    // requestToRetry runs while the dialog is being built, so prices are cleared
                    // and the failure view is visible even before the alert appears.
                    requestToRetry()
                    show(fragment.childFragmentManager)
                }
            }
            else -> {}
        }
    }

    /**
     * [PriceOrderCallback] implementation.
     */
    inner class PriceOrderResponseCallBack : PriceOrderCallback {
        override fun onPriceSuccess() {
            fragment.cartHelper.autoRemove()
            fragment.cartHelper.updateProductCouponRelationshipAfterPricing()
            AnalyticsUtil.analyzeAndReportAddedProduct(session)
            // If any coupon line is unfulfilled, only coupon customization runs.
            // handleOrderCreated, with its checkout, loyalty and upsell steps, is skipped on this
            // pricing.
            OrderUtil.getUnfulfilledCouponLine(session.orderCoupons)?.let { couponLine -> fragment.viewModel.handleCouponNeedCustomization(couponLine) }
                ?: handleOrderCreated(canAutoCheckout)
            // This runs after either branch above. When lines with a removed option part are
            // dropped, dismissing the alert reprices, but only if products or a coupon remain.
            if (fragment.cartHelper.removeProductWithInvalidOptionPartRemoved()) {
                fragment.viewModel.refreshCartViews()
                fragment.generateSimpleAlertDialog(AlertType.INVALID_OPTION_PART_REMOVED).apply {
                    setDismissListener { retryPricingIfCartValid(this@CartPriceOrderDelegate) }
                }.show(fragment.childFragmentManager)
            }
        }

        override fun onPriceFailure(errorCode: PriceOrderErrorCode, pricePlaceOrderDTO: PricePlaceOrderDTO) {
            onPriceOrderFailure(errorCode, pricePlaceOrderDTO)
        }

        /**
         * MITIGATION_REQUIRED counts as success only when it is the sole code. For example,
         * [MITIGATION_REQUIRED] calls onPriceSuccess. [MITIGATION_REQUIRED,
         * UNABLE_TO_PROCESS_LOYALTY] skips the mitigation code, handles only the loyalty warning,
         * and never runs the success path. An empty list does nothing, and each handled code
         * repeats the cart auto-removal.
         */
        override fun onPriceWarning(warningErrorCodes: MutableList<PriceOrderErrorCode>, pricePlaceOrderDTO: PricePlaceOrderDTO?) {
            warningErrorCodes.forEach { errorCode ->
                if (errorCode == PriceOrderErrorCode.MITIGATION_REQUIRED) {
                    if (warningErrorCodes.size == 1) {
                        onPriceSuccess()
                    }
                } else {
                    onPriceOrderWarning(errorCode)
                }
            }
        }

        override fun onPriceRequestFailure() {
            session.orderData.amountsBreakdown = null // Clear previous values
            // The refresh runs after clearing the breakdown, so stale totals disappear before the
            // retry view is shown.
            fragment.viewModel.refreshCartViews()
            requestToRetry()
        }

        /**
         * Takes the outer delegate explicitly, because the caller is a dismiss-listener lambda
         * inside the alert's apply block.
         */
        private fun retryPricingIfCartValid(delegate: CartPriceOrderDelegate) {
            if (CartUtil.isCartWithProductsOrCoupon(delegate.session)) {
                delegate.retryPricing()
            }
        }
    }
    /* endregion priceOrder */

    private fun switchToCarryoutAndRetry() {
        // The service method is switched on the order data before repricing, so the new request is
        // made as carryout.
        OrderUtil.switchToCarryoutFromDcd(session.orderData)
        retryPricing()
    }

    /**
     * Loyalty is set up for pricing before the view model request is made. The flag must be stored
     * first because the response may arrive at any point afterwards.
     */
    fun priceOrder(canAutoCheckoutOnSuccess: Boolean) {
        this.canAutoCheckout = canAutoCheckoutOnSuccess
        DominosSDK.getManagerFactory().getLoyaltyManager(session).setUpPricePlaceLoyalty()
        fragment.viewModel.priceOrder(session)
    }

    /**
     * Old prices are cleared first, so the cart does not show totals from the previous pricing
     * while the new request runs.
     */
    fun retryPricing() {
        fragment.orderHelper.clearPrices()
        priceOrder(false)
    }

    /**
     * No new request is sent here. Prices are cleared and the failure view stays visible until the
     * next IN_PROGRESS status hides it.
     */
    fun requestToRetry() {
        fragment.orderHelper.clearPrices()
        cartPriceFailureView.setViewVisible()
    }

    private fun setUpSwipeToRefresh() {
        swipeRefreshLayout.apply {
            setSize(SwipeRefreshLayout.LARGE)
            setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark_eshop)
            // The listener receives the layout itself, so the empty-cart path can stop its spinner
            // directly.
            setOnRefreshListener { onSwipeRefreshRequested(this) }
        }
    }

    /**
     * With products or a coupon, retryPricing runs and the spinner is stopped later when
     * IN_PROGRESS arrives. With an empty cart, the spinner is stopped here and a toast is shown.
     */
    private fun onSwipeRefreshRequested(swipeRefreshLayout: SwipeRefreshLayout) {
        if (CartUtil.isCartWithProductsOrCoupon(session)) {
            retryPricing()
        } else {
            swipeRefreshLayout.isRefreshing = false
            Toast.makeText(
                fragment.requireContext(),
                R.string.failed_price_order_on_empty_cart,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun hasNotShownPbbUpsell(): Boolean = !session.isHasShownPbbUpsell

    /**
     * The remote configuration lookup for the upsell flag is passed false as its default value.
     */
    private fun isFeatureEnabled(): Boolean {
        return Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_PBB_UPSELL, false)
    }

    /**
     * Returns true when every flavor code in the order is in PBB_UPSELL_PRODUCTS, or when the
     * order is empty. For example, flavors [A, B] with the set {A} leave [B], which gives false,
     * while [A, A] leave nothing, which gives true.
     */
    private fun hasNoPbbUpsellProductsInOrder() =
        session.orderProducts.map { it.flavorCode }.minus(LoyaltyHelper.PBB_UPSELL_PRODUCTS.toSet()).isEmpty()

    /**
     * The conditions short-circuit in order. Remote configuration and coupon eligibility are
     * consulted only when the session flag, product and shown-list checks pass.
     */
    private fun shouldPBBUpsell(): Boolean {
        return hasNotShownPbbUpsell() &&
            hasNoPbbUpsellProductsInOrder() &&
            isFeatureEnabled() &&
            !session.pbbUpsellCouponsShownList.contains(session.couponLine.couponCode) &&
            CouponUtil.isCouponEligibleForPbbUpsell(session.couponLine.couponCode, session)
    }

    /**
     * The product is looked up by the line's variant code. TOO_MANY_TOPPINGS shows nothing when
     * the product is neither pizza nor wings, and TOO_MANY_ITEMS names the product in its alert.
     */
    private fun showProductErrorAlert(errorType: PriceOrderErrorCode, productLine: OrderProduct) {
        val product = fragment.menuHelper.getProductFromVariantCode(productLine.variantCode)
        when (errorType) {
            PriceOrderErrorCode.UNKNOWN_PRODUCT_ERROR -> {
                fragment.generateSimpleAlertDialog(AlertType.STORE_ONLINE_ISSUE, session.storeProfile.phoneNumber).show(fragment.childFragmentManager)
            }
            PriceOrderErrorCode.TOO_MANY_TOPPINGS -> {
                if (ProductUtil.isPizza(product)) {
                    fragment.generateSimpleAlertDialog(AlertType.TOO_MANY_TOPPINGS).show(fragment.childFragmentManager)
                } else if (ProductUtil.isWings(product)) {
                    fragment.generateSimpleAlertDialog(AlertType.TOO_MANY_DIPPING_CUPS).show(fragment.childFragmentManager)
                }
            }
            PriceOrderErrorCode.TOO_MANY_ITEMS -> {
                fragment.generateSimpleAlertDialog(AlertType.TOO_MANY_ITEMS, product.name).show(fragment.childFragmentManager)
            }
            else -> {
                fragment.generateSimpleAlertDialog(AlertType.STORE_ONLINE_ISSUE, session.storeProfile.phoneNumber).show(fragment.childFragmentManager)
            }
        }
    }
}
