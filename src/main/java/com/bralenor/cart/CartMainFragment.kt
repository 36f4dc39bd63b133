/*
 * Shows the cart and runs its actions: removing products and coupons after confirmation, editing
 * items, repricing the order, and opening checkout, the coupon wizard, order timing or PayPal.
 * onAfterViews first starts observing the view model and then builds delegates that receive this
 * fragment and the session. handleUIOnStart and the removal paths use priceOrderDelegate,
 * orderSettingsDelegate and footerSectionDelegate, so those must be assigned before them. Checkout
 * may wait for an A/B test load: checkoutAbTestPending is set, the view model reports loading
 * status, and handleLoadingStatus opens checkout once that load stops being IN_PROGRESS. Helpers
 * are built lazily from the session and shared with the delegates through internal fields.
 */
package com.bralenor.cart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.CheckoutActivity
import com.bralenor.activities.CouponWizardActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.PayPalPaymentActivity
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.cctoken.BraintreePaymentType
import com.bralenor.cokeupsell.CokeUpsellUtil
import com.bralenor.cokeupsell.CokeUpsellViewModel
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigABTestKey
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.futureorder.fragments.OrderTimingDialogFragment
import com.bralenor.helper.CartHelper
import com.bralenor.helper.DomProductHelper
import com.bralenor.helper.GiftCardHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.helper.PaymentHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.helper.UpsellHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.CartUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

class CartMainFragment : BaseFragment() {

    private lateinit var footerSectionDelegate: FooterSectionDelegate

    private lateinit var orderSettingsDelegate: OrderSettingsDelegate

    /**
     * True from the moment a checkout A/B test load is requested or reported IN_PROGRESS until a
     * later status consumes it. It keeps checkout from opening twice, and from opening on a
     * finished status that no pending load asked for.
     */
    private var checkoutAbTestPending = false

    /**
     * Scoped to the activity, so other fragments of that activity share this instance and it
     * outlives a recreated fragment.
     */
    internal val viewModel: CartMainViewModel by lazy {
        ViewModelProvider(requireActivity())[CartMainViewModel::class.java]
    }

    internal lateinit var priceOrderDelegate: CartPriceOrderDelegate

    internal lateinit var upsellDelegate: UpsellDelegate

    internal lateinit var loyaltyViewDelegate: LoyaltyViewDelegate

    /**
     * Scoped to this fragment, unlike viewModel, so it is dropped together with the fragment.
     */
    internal val cokeUpsellViewModel: CokeUpsellViewModel by lazy {
        ViewModelProvider(this)[CokeUpsellViewModel::class.java]
    }

    /**
     * Each helper is built from the same session on first access; delegates reach them through
     * these internal fields.
     */
    internal val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    internal val cartHelper: CartHelper by lazy { CartHelper(session) }

    internal val menuHelper: MenuHelper by lazy { MenuHelper(session) }

    internal val upsellHelper: UpsellHelper by lazy { UpsellHelper(session) }

    internal val giftCardHelper: GiftCardHelper by lazy { GiftCardHelper(session) }

    internal val paymentHelper: PaymentHelper by lazy { PaymentHelper(session) }

    internal val ninaHelper: DomProductHelper by lazy { DomProductHelper(session) }

    internal val productWizardHelper: ProductWizardHelper by lazy { ProductWizardHelper(session) }

    // region Delegates

    internal lateinit var payPalDelegate: PayPalDelegate

    // endregion

    // region Activity Result launchers
    internal val launchPayPal = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        hideLoading()
        // Only RESULT_PAYPAL with a non-null data Intent counts as a PayPal result; any other code
        // just hides the loading indicator and leaves the selected payment unchanged.
        if (result.resultCode == PayPalPaymentActivity.RESULT_PAYPAL && result.data != null) {
            // The extra defaults to false, so a result without the key also leaves the payment
            // unchanged.
            if (result.data?.getBooleanExtra(PayPalPaymentActivity.RESULT_KEY, false) == true) {
                // Session and paymentHelper are both switched to PayPal before the view model
                // hears that checkout was selected, so any handling of that event finds PayPal
                // already chosen.
                session.setSelectedBraintreePayment(BraintreePaymentType.PAYPAL)
                paymentHelper.selectedPayment = paymentHelper.paymentAsPayPal
                viewModel.onCheckoutSelected()
            }
        }
    }
    // endregion

    // region Fragment initialization

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_cart_main, container, false)
    }

    override fun onAfterViews() {
        setUpViewModel()
        priceOrderDelegate = CartPriceOrderDelegate(this, session)
        upsellDelegate = UpsellDelegate(this, session)
        loyaltyViewDelegate = LoyaltyViewDelegate(this, session)

        // PayPal
        payPalDelegate = PayPalDelegate(this, session)

        orderSettingsDelegate = OrderSettingsDelegate(this, session)
        // Built without keeping a reference here; the constructor call is their only contact with
        // this fragment in this class.
        CartCouponsDelegate(this, session)
        CartProductViewDelegate(this, session)
        footerSectionDelegate = FooterSectionDelegate(this, session)
        CartCouponsViewDelegate(this, session)
        CouponFromHomeBannerDelegate(this, session)
    }

    // endregion
    override fun onStart() {
        super.onStart()
        handleUIOnStart()
    }

    override fun onDestroy() {
        // Any observer still registered with the fragment as owner is removed here explicitly.
        viewModel.loadCheckoutAbTestLiveData.removeObservers(this)
        super.onDestroy()
    }

    // region UI
    private fun setUpViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; onDestroy also
        // removes observers owned by the fragment itself.
        viewModel.loadCheckoutAbTestLiveData.observe(viewLifecycleOwner) {
            handleLoadingStatus(it)
        }
    }

    /**
     * Any status other than IN_PROGRESS, including null, opens checkout once for a pending load,
     * so a failed A/B test load still continues to checkout.
     */
    private fun handleLoadingStatus(status: LoadingDataStatus?) {
        if (status == LoadingDataStatus.IN_PROGRESS) {
            // Because the flag is also set here, any load that reports IN_PROGRESS on this live
            // data ends by opening checkout, including one not started by
            // navigateToCheckoutActivity.
            checkoutAbTestPending = true
            showLoading()
        } else {
            hideLoading()
            if (checkoutAbTestPending) {
                // Cleared before navigating, so a finished status delivered again, as LiveData
                // does for a new observer, cannot open checkout a second time.
                checkoutAbTestPending = false
                goToCheckoutActivity()
            }
        }
    }

    private fun handleUIOnStart() {
        AnalyticsUtil.postCartPageLoad(session)
        // A cart that needs pricing is refreshed and repriced. Otherwise the order counts as
        // already created, and a cart holding only a carry-out tip coupon switches to the
        // empty-cart layout.
        if (cartHelper.isRequiredToPriceOrder) {
            viewModel.refreshCartViews()
            priceOrderDelegate.retryPricing()
        } else {
            priceOrderDelegate.handleOrderCreated(false)
            if (CartUtil.isCartCarryOutTipsCouponWithNoProducts(session)) {
                updateViewForCarryoutTipNoProduct()
            }
        }
        // Reset on every start, so the coupon-wizard flag never carries over from an earlier
        // visit.
        productWizardHelper.setFromCouponWizard(false)
    }

    /**
     * detail is handled as an OrderProduct or an OrderCoupon. Any other type removes nothing, but
     * it is still tracked, shown in the toast and followed by a refresh.
     */
    private fun onItemRemoved(detail: Any) {
        var variant: Variant? = null
        var product: Product? = null
        var saltWarningRemove = false

        if (detail is OrderProduct) {
            // Variant and product are looked up only so they can be passed to deletion tracking.
            variant = menuHelper.getVariant(detail.variantCode)
            product = menuHelper.getProductFromProductCode(variant.getProductCode())
            val pizzaToppingCount = session.applicationConfiguration.sodiumWarningPizzaToppingCount
            // True only when the store enables salt warnings and the product counts as a
            // salt-warning item under the configured topping count.
            saltWarningRemove = session.storeProfile.isSaltWarningEnabled
                && menuHelper.isSaltWarningProduct(detail, pizzaToppingCount)
            DominosSDK.getManagerFactory().getCartManager(session).removeProductById(
                detail.productId
            )
        } else if (detail is OrderCoupon) {
            // For a coupon eligible for the PBB upsell, the linked upsell coupon and product are
            // removed first, and then the coupon itself.
            if (CouponUtil.isCouponEligibleForPbbUpsell(detail.couponCode, session)) {
                CouponUtil.removePbbUpsellCouponAndProductIfAny(session)
            }
            DominosSDK.getManagerFactory().getCartManager(session).removeCouponById(
                detail.couponId
            )
        }

        // Track deletion
        CartUtil.trackCartDeletion(detail, variant, product, saltWarningRemove)
        Toast.makeText(requireContext(), getString(R.string.cart_item_removed), Toast.LENGTH_SHORT)
            .show()

        // After the refresh, a cart left with only a carry-out tip coupon shows the empty layout
        // without repricing. Any other cart is repriced only if it still holds products or
        // coupons, so an empty cart is left as it is.
        viewModel.refreshCartViews()
        if (CartUtil.isCartCarryOutTipsCouponWithNoProducts(session)) {
            updateViewForCarryoutTipNoProduct()
        } else if (CartUtil.isCartWithProductsOrCoupon(session)) {
            priceOrderDelegate.retryPricing()
        }
    }

    /**
     * Opens the given cart product for editing.
     *
     * @param orderProduct  - the product to edit
     */
    internal fun onEditProduct(orderProduct: OrderProduct) {
        CartUtil.cartEditProduct(
            orderProduct,
            menuHelper,
            ninaHelper,
            productWizardHelper,
            session,
            requireContext(),
        )
    }

    /**
     * An unknown coupon code is logged and ignored. A bundled coupon does nothing on click, and
     * any other coupon goes to the view model for customization.
     */
    internal fun onCouponItemClicked(orderCoupon: OrderCoupon) {
        val coupon = CouponUtil.getCouponFromCouponCode(orderCoupon.couponCode, session)
        if (coupon == null) {
            FirebaseLogger.logError(requireContext(), "coupon_util")
            return
        }
        if (!coupon.isBundled) {
            viewModel.handleCouponNeedCustomization(orderCoupon)
        }
    }

    /**
     * On confirm, removes the upsell coupon matching hash, plus its drinks when removeDrinks is
     * true, shows a toast using the dialog's context, then reprices. Other buttons change nothing.
     */
    internal fun showCokeUpsellDeleteAlert(hash: String, removeDrinks: Boolean) {
        val simpleAlertDialog =
            generateSimpleAlertDialog(AlertType.DELETE_CONFIRMATION_COUPON)
        val listener = { it: SimpleAlertDialog ->
            CokeUpsellUtil.removeCokeUpsellCoupon(session, hash, removeDrinks)
            Toast.makeText(it.requireContext(), it.getString(R.string.cart_item_removed), Toast.LENGTH_LONG).show()
            priceOrderDelegate.retryPricing()
        }
        simpleAlertDialog.setPositiveButtonListener { listener(simpleAlertDialog) }
        simpleAlertDialog.show(childFragmentManager)
    }

    /**
     * Clears the stored prices and swaps the address and footer for the empty-cart views. Used
     * whenever only a carry-out tip coupon is left.
     */
    private fun updateViewForCarryoutTipNoProduct() {
        orderHelper.clearPrices()
        orderSettingsDelegate.cartAddressView.setViewGone()
        footerSectionDelegate.emptyCartLayout.setViewVisible()
        footerSectionDelegate.emptyCheckoutSectionView.setViewVisible()
        footerSectionDelegate.cartFooterView.setViewGone()
    }

    /**
     * Any detail that is not an OrderCoupon gets the product wording and the product analytics
     * label. Removal runs only from the positive button.
     */
    internal fun showDeleteConfirmationProductCoupon(detail: Any) {
        val isFromCoupon = detail is OrderCoupon

        val alertConfirmation = if (isFromCoupon) {
            Analytics.trackAlert("Cart", "Remove coupon")
            AlertType.DELETE_CONFIRMATION_COUPON
        } else {
            Analytics.trackAlert("Cart", "Remove product confirmation")
            AlertType.DELETE_CONFIRMATION_ITEM_FROM_ORDER
        }
        val simpleAlertDialog = generateSimpleAlertDialog(alertConfirmation)
        val listener = { dialog: SimpleAlertDialog -> onItemRemoved(detail) }
        simpleAlertDialog.setPositiveButtonListener { listener(simpleAlertDialog) }
        simpleAlertDialog.show(childFragmentManager)
    }

    /**
     * Builds one "‐ name<br />" entry per removed product line for the alert body.
     */
    internal fun showProductRemovedAlert(dismissListener: SimpleAlertDialog.DismissListener?) {
        val productRemovedMessage = StringBuilder()
        session.removedProductLineList.forEach {
            productRemovedMessage.append("‐ ").append(it.name).append("<br />")
        }
        val simpleAlertDialog = generateSimpleAlertDialog(
            AlertType.PRODUCT_IS_REMOVED,
            productRemovedMessage.toString(),
        )
        simpleAlertDialog.setDismissListener(dismissListener)
        simpleAlertDialog.show(childFragmentManager)
        // Cleared after the dialog is shown, so the same removals are not reported again.
        session.removedProductLineList = null
    }

    // endregion

    // region Navigation Activities
    internal fun navigateToCheckoutActivity() {
        // this array will have ab test for launching specific ab test flows -> account/payment etc
        val testVariations = mutableListOf<ConfigABTestKey>()

        // A test for the delayed account creation
        if (!CustomerUtil.isProfiledCustomer(session) &&
            session.orderData.amountsBreakdown.total >= 10.0
        ) {
            // A guest with a total of 12.50 joins this test. A guest at 9.99, or any profiled
            // customer, does not.
            testVariations.add(ConfigABTestKey.TEST_DELAYED_ACCOUNT_CREATION)
        }

        // This applies to previous Order
        // DO not show, if origin order id is present
        if ((
                CustomerUtil.isCustomerWithOrderHistory(session) &&
                    session.payPalAccountNonce == null &&
                    session.orderData.originalOrderId.isNullOrEmpty()
                )
        ) {
            // Needs order history, no PayPal nonce in the session, and no original order id.
            testVariations.add(ConfigABTestKey.TEST_DEFAULT_PREVIOUS_PAYMENT)
        }

        // With no test, checkout opens at once. Otherwise handleLoadingStatus opens it when the
        // load finishes, whether or not it succeeded.
        if (testVariations.isEmpty()) {
            goToCheckoutActivity()
        } else {
            checkoutAbTestPending = true
            viewModel.loadCheckoutAbTest(session, testVariations)
        }
    }

    /**
     * Passes the current upsell info name, then clears it so a later checkout does not reuse it.
     */
    private fun goToCheckoutActivity() {
        CheckoutActivity.navigateToCheckoutActivity(
            requireContext(),
            upsellDelegate.getUpsellInfoName(),
        )
        upsellDelegate.setUpsellInfoName(null)
    }

    internal fun navigateToCouponWizard() {
        val couponWizardIntent = Intent(requireContext(), CouponWizardActivity::class.java)
        couponWizardIntent.addFlags(Intent.FLAG_FROM_BACKGROUND)
        startActivity(couponWizardIntent)
    }

    internal fun showTimingCheckDialog() {
        // Registered before the dialog is shown, keyed by the dialog's class name and tied to this
        // fragment's lifecycle. A true result clears the future order time and reprices. A false
        // or missing result opens the order timing screen.
        childFragmentManager.setFragmentResultListener(
            OrderTimingDialogFragment::class.java.name,
            this,
        ) { _, result ->
            if (result.getBoolean("OrderTimingDialogFragment_result_key", false)) {
                orderHelper.clearFutureOrderTime()
                priceOrderDelegate.retryPricing()
            } else {
                val intent = Intent(requireContext(), OrderTimingActivity::class.java)
                startActivity(intent)
            }
        }

        OrderTimingDialogFragment.show(childFragmentManager, null, null)
    }
}
