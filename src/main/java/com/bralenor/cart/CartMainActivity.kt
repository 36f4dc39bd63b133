/*
 * Runs the cart screen. It inflates the layout, wires the menu, coupons and header checkout
 * buttons, and mirrors CartMainViewModel state into the header by observing its LiveData. The
 * header shows the added-product quantity taken from the session's order products, and its content
 * description switches between singular and plural. Checkout taps are throttled before they reach
 * the view model. On start, one pending deep-link action runs. Of the upsell listener callbacks,
 * the emergency-pizza one adds the view model's pending coupon and the rest forward to the
 * interface defaults.
 */
package com.bralenor.cart

import android.content.Context
import android.content.Intent
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.config.ConfigKey
import com.bralenor.coupon.activity.CouponsActivity
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.factory.Factory
import com.bralenor.helper.CartHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.product.builder.dialog.PizzaUpsellDialog.SpecialtyPizzaToppingsUpsellListener
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.markComponentAsButton

class CartMainActivity : SessionBaseActivity(), SpecialtyPizzaToppingsUpsellListener {
    /**
     * Created lazily through ViewModelProvider scoped to this activity, so the same instance is
     * returned across configuration changes.
     */
    internal val viewModel: CartMainViewModel by lazy { ViewModelProvider(this)[CartMainViewModel::class.java] }
    /**
     * Assigned in onAfterViews, like headerCheckoutTv; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var headerCheckoutRelativeLayout: RelativeLayout
    internal lateinit var headerCheckoutTv: TextView
    /**
     * Milliseconds of the last header checkout tap; starting at 0 lets the first tap pass the 1000
     * ms check.
     */
    private var mHeaderCheckoutButtonClickTime: Long = 0
    private val menuHelper by lazy { MenuHelper(session) }
    private var digitalWalletDelegate: CartDigitalWalletDelegate? = null

    companion object {
        private const val EXTRA_OPEN_MENU = "EXTRA_OPEN_MENU"

        fun openWithClearTop(context: Context) {
            val intent = Intent(context, CartMainActivity::class.java)
            // With CLEAR_TOP, activities above an existing instance in the task are closed rather
            // than a new copy being stacked on them.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        fun openWithMenuScreen(context: Context) {
            val intent = Intent(context, CartMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Read by handleMenuInitialOpening, so the cart opens and then launches the menu
            // screen on top.
            intent.putExtra(EXTRA_OPEN_MENU, true)
            context.startActivity(intent)
        }
    }

    private fun handleCouponsSelection() {
        // When the store has no coupons, an alert is shown instead of opening CouponsActivity.
        if (menuHelper.hasCoupons()) {
            Analytics.trackCartEvent("Coupons")
            CouponsActivity.openActivity(this)
        } else {
            val storeNoCouponsAlert = generateSimpleAlertDialog(AlertType.STORE_NO_COUPONS)
            storeNoCouponsAlert.show(supportFragmentManager)
        }
    }

    private fun handleMenuInitialOpening() {
        // The extra defaults to false, so a plain launch never opens the menu automatically.
        intent.getBooleanExtra(EXTRA_OPEN_MENU, false).apply {
            if (this) handleMenuSelection()
        }
    }

    private fun handleMenuSelection() {
        Analytics.trackCartEvent("Menu")
        // categorize() runs before MenuActivity is started.
        menuHelper.categorize()
        val intent = MenuActivity.getActivityIntent(this)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    internal fun handleCheckoutSelection() {
        Analytics.trackCartEvent("Checkout - Header")
        //prevent from double click, triple click on checkout button
        if (System.currentTimeMillis() - mHeaderCheckoutButtonClickTime < 1000) {
            // Rejected taps also reset the time, so a burst is blocked until 1000 ms pass with no
            // taps: taps at 5000, 5400 and 6200 ms pass, then are rejected (400 ms gap), then are
            // rejected (800 ms after 5400).
            mHeaderCheckoutButtonClickTime = System.currentTimeMillis()
            return
        }
        mHeaderCheckoutButtonClickTime = System.currentTimeMillis()
        viewModel.onCheckoutSelected()
    }

    override fun onAfterViews() {
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_cart_main)

        findViewById<ImageButton>(R.id.ibtn_menu).setOnClickListener {
            handleMenuSelection()
        }

        findViewById<ImageButton>(R.id.ibtn_coupons).setOnClickListener {
            handleCouponsSelection()
        }

        headerCheckoutTv = findViewById(R.id.tv_add_to_cart)
        headerCheckoutRelativeLayout = findViewById(R.id.rl_header_add_to_cart)

        headerCheckoutRelativeLayout.markComponentAsButton()

        headerCheckoutRelativeLayout.setOnClickListener {
            handleCheckoutSelection()
        }

        // Observers are tied to this activity's lifecycle, so they only deliver while it is at
        // least started.
        viewModel.onEnableDisableCheckoutButtonData.observe(this) { enabled ->
            headerCheckoutRelativeLayout.isEnabled = enabled
        }

        viewModel.updateCartCountData.observe(this) { _ ->
            val orderProducts = session.orderProducts
            // The quantity comes back as a String and is shown as-is.
            val orderProductsQuantity: String = OrderUtil.getAddedProductQuantity(orderProducts)
            headerCheckoutTv.text = orderProductsQuantity
        }

        viewModel.refreshCartViewsData.observe(this) { _ ->
            val orderProducts = session.orderProducts
            val orderProductsQuantity: String = OrderUtil.getAddedProductQuantity(orderProducts)
            headerCheckoutTv.text = orderProductsQuantity
            // The string is parsed to pick wording: "0" or "1" gives the singular description, "3"
            // the plural.
            if (orderProductsQuantity.toInt() < 2) {
                headerCheckoutRelativeLayout
                    .contentDescription = getString(R.string.view_cart_contentdescription_singular,
                    orderProductsQuantity)
            } else {
                headerCheckoutRelativeLayout
                    .contentDescription = getString(R.string.view_cart_contentdescription_plural,
                    orderProductsQuantity)
            }
        }

        //one time initialization of Cashapp ABTest data
        with(Factory.remoteConfiguration) {
            // Cash App setup in the view model runs only when the remote FEATURE_CASH_APP flag is
            // enabled.
            if (isFeatureEnabled(ConfigKey.FEATURE_CASH_APP)) viewModel.initializeCashApp()
        }

        // Runs after the header and observers are wired, so the cart is set up before the menu may
        // be launched over it.
        handleMenuInitialOpening()

        digitalWalletDelegate = CartDigitalWalletDelegate(this)

        //at the end send an event to track the user had an Cash AB Test!
        Analytics.trackEvent(
            Analytics.Builder("Cart")
                .hasCashAppABTest(Factory.remoteConfiguration.isFeatureEnabled(
                    ConfigKey.FEATURE_CASH_APP)).build())
    }

    override fun onStart() {
        super.onStart()
        // Action 11 wins over 10; at most one pending action runs per onStart, and this check
        // repeats each time the activity becomes visible.
        if (DeepLinkManager.getInstance().containsAction(11)) {
            DeepLinkActionHandler
                .getInstance()
                .executePendingActionKt(11, this)
        }else if (DeepLinkManager.getInstance().containsAction(10)) {
            DeepLinkActionHandler
                .getInstance()
                .executePendingActionKt(10, this)
        }
    }

    /**
     * A timeout here is only reported to analytics.
     */
    override fun onSessionTimedOut() {
        Analytics.trackError("Cart", "Session Timed Out")
    }

    override fun onEmergencyPizzaUpsellAccept() {
        // The LiveData holds a pair whose second element is the coupon; if the value or the coupon
        // is null, nothing is added.
        viewModel.pbbUpsellCouponLiveData.value?.let {
            val coupon = it.second
            if (coupon != null) {
                viewModel.addCouponToOrder(CartHelper(session), coupon, false)
            }
        }
    }

    /**
     * This and the following overrides only forward to the interface's default implementations.
     */
    override fun onCheeseAdded() {
        super<SpecialtyPizzaToppingsUpsellListener>.onCheeseAdded()
    }

    override fun onCheeseDismissed() {
        super<SpecialtyPizzaToppingsUpsellListener>.onCheeseDismissed()
    }

    override fun onCheeseRejected() {
        super<SpecialtyPizzaToppingsUpsellListener>.onCheeseRejected()
    }

    override fun onToppingAdded(topping: Topping) {
        super<SpecialtyPizzaToppingsUpsellListener>.onToppingAdded(topping)
    }

    override fun onToppingUpsellDismissed() {
        super<SpecialtyPizzaToppingsUpsellListener>.onToppingUpsellDismissed()
    }

    override fun onToppingUpsellRejected() {
        super<SpecialtyPizzaToppingsUpsellListener>.onToppingUpsellRejected()
    }

}
