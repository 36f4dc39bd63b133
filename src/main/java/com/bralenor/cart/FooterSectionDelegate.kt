/*
 * Drives the cart's footer and its empty-cart checkout section from the shared view model and
 * session. Construction registers three view-model observers and then looks up and builds the
 * views, and those observers use the lateinit views, so any emission they receive must come after
 * setupViews has assigned them. A checkout request from either the view model or the footer button
 * goes through onCheckoutClicked, which checks coupon minimums, cart contents, whether checkout is
 * allowed and whether the upsell was answered, in that order. updateFooterView switches between
 * the footer and the empty-cart layout on each cart refresh and recomputes whether checkout is
 * enabled.
 */
package com.bralenor.cart

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.dialogs.CarryoutTipsInfoDialog
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.CartUtil
import com.bralenor.views.CartFooterView
import com.bralenor.views.CheckoutButtonSectionView
import com.bralenor.views.SubtotalView

/**
 * The same instance is passed as the click listener to the footer view and the checkout button
 * section, and is the carry-out tip info listener.
 */
class FooterSectionDelegate(
    private val fragment: CartMainFragment,
    private val session: MobileAppSession
) : CheckoutButtonSectionView.OnButtonClickListener,
    CartFooterView.OnFooterViewsClickListener,
    SubtotalView.CarryOutTipInfoListener {

    /**
     * The three views are assigned in setupViews.
     */
    lateinit var cartFooterView: CartFooterView
    lateinit var emptyCheckoutSectionView: CheckoutButtonSectionView
    lateinit var emptyCartLayout: LinearLayout

    init {
        setupObservers()
        setupViews()
    }

    private fun setupObservers() {
        val viewModel = fragment.viewModel
        // A checkout request from the view model takes the same path as a tap on the footer
        // button.
        viewModel.onCheckoutSelectedData.observe(fragment.viewLifecycleOwner) { onCheckoutClicked() }
        viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) { updateFooterView() }
        // One flag drives both the empty-cart buttons and the footer's checkout view, so the two
        // stay in the same enabled state.
        viewModel.onEnableDisableCheckoutButtonData.observe(fragment.viewLifecycleOwner) { isChecked ->
            emptyCheckoutSectionView.setButtonsEnabled(isChecked)
            cartFooterView.updateCheckoutView(isChecked)
        }
    }

    private fun setupViews() {
        cartFooterView =
            fragment.requireView().findViewById<View>(R.id.cart_footer_view) as CartFooterView
        cartFooterView.setFooterViewsClickListener(
            this
        )
        // This section is built in code and appended to the empty-cart layout, so it is only
        // visible while that layout is shown.
        emptyCheckoutSectionView = CheckoutButtonSectionView(fragment.requireContext())
        emptyCheckoutSectionView.setClickListener(this)
        emptyCartLayout =
            fragment.requireView().findViewById<LinearLayout>(R.id.cart_empty_layout)
        emptyCartLayout.addView(emptyCheckoutSectionView)
        // Renders the current cart state once at setup, before any refresh emission, and then
        // applies the PayPal visibility whether or not the cart has products.
        updateFooterView()
        handlePayPalButton()
    }

    private fun handlePayPalButton() {
        if (fragment.payPalDelegate.shouldShowPayPalButton()) {
            emptyCheckoutSectionView.showPayPalButton()
        } else {
            emptyCheckoutSectionView.hidePayPalButton()
        }
    }

    private fun onCheckoutClicked() {
        // A coupon below its minimum order amount takes priority and is sent to the view model as
        // BELOW_MINIMUM_ORDER_AMOUNT, before the cart contents are checked.
        val minCouponLine = OrderUtil.getBelowMinCouponLine(session.orderCoupons)

        // Checkout continues only if the cart has products or a coupon and is neither a single
        // coupon with no products nor a carry-out tips coupon with no products. For example, a
        // cart holding only a tips coupon gets the CART_EMPTY alert.
        if (minCouponLine != null) {
            fragment.viewModel.handlePriceOrderCouponError(
                PriceOrderErrorCode.BELOW_MINIMUM_ORDER_AMOUNT,
                minCouponLine
            )
        } else if (CartUtil.isCartWithProductsOrCoupon(session) &&
            !CartUtil.isCartWithSingleNoProductCoupon(session) &&
            !CartUtil.isCartCarryOutTipsCouponWithNoProducts(session)
        ) {
            if (CartUtil.isCartAbleToCheckout(session)) {
                // While the upsell is unanswered, the waterfall upsell loads instead. Navigation
                // to checkout happens here only after the upsell is answered.
                if (!session.upsellStatus.isUpsellAnswered) {
                    fragment.upsellDelegate.loadWaterfallUpsell()
                } else {
                    fragment.navigateToCheckoutActivity()
                }
            } else {
                // A cart with content that still cannot check out turns the checkout button off
                // instead of showing an alert.
                fragment.viewModel.enableDisableCheckoutButton(false)
            }
        } else {
            fragment.generateSimpleAlertDialog(AlertType.CART_EMPTY)
                .show(fragment.childFragmentManager)
        }
    }

    private fun updateFooterView() {
        val hasProducts = CartUtil.isCartWithProductsOrCoupon(session)
        // The footer and the empty-cart layout are mutually exclusive. A cart with a coupon but no
        // products still counts as non-empty and shows the footer.
        cartFooterView.setVisibility(if (!hasProducts) View.GONE else View.VISIBLE)

        if (!hasProducts) {
            // The PayPal button is refreshed only when the empty-cart section is about to be
            // shown.
            handlePayPalButton()
        }

        emptyCartLayout.visibility = if (!hasProducts) View.VISIBLE else View.GONE
        cartFooterView.bind(
            session.applicationConfiguration.sodiumWarningPizzaToppingCount, session,
            fragment.payPalDelegate.shouldShowPayPalButton(), this
        )
        // Checkout is enabled when the helper reports no products, or when the cart can check out.
        // An empty cart therefore keeps the button enabled, so a tap reaches the CART_EMPTY alert.
        // Only a cart with products that cannot check out disables it.
        fragment.viewModel.enableDisableCheckoutButton(
            !fragment.cartHelper.isCartWithProducts || CartUtil.isCartAbleToCheckout(
                session
            )
        )
    }

    override fun onCarryOutTipInfoClicked() {
        val carryOutTipsInfoDialog = CarryoutTipsInfoDialog.newInstance()
        // The dialog goes on the parent fragment manager under a fixed tag.
        carryOutTipsInfoDialog.show(
            fragment.parentFragmentManager,
            "CarryoutTipsInfoDialog"
        )
    }

    override fun onCheckoutClick() {
        Analytics.trackCartEvent("Checkout - Footer")
        onCheckoutClicked()
    }

    override fun onPayPalClick() {
        Analytics.trackProductSelected("Cart", "Check out with PayPal")
        fragment.payPalDelegate.onPayPalSelected()
    }

    override fun onUpsellBarItemClicked(position: Int, products: List<Product>) {
        // An out-of-range position throws IndexOutOfBoundsException before any tracking happens.
        val product = products[position]

        val event = Analytics.Builder()
            .pageName("Cart")
            .eventName(product.name)
            .eventCategory("Button")
            .eventAction("Tap")
            .eventLabel("None")
            .build()

        Analytics.trackEvent(event)

        // The wizard and partial product state are set before the size list activity starts.
        fragment.productWizardHelper.initialize(product)
        fragment.ninaHelper.resetCurrentPartialProduct(product)
        fragment.productWizardHelper.setCreatedFromMenu(true)

        val intent = Intent(fragment.requireContext(), SizeListActivity::class.java)
        // REORDER_TO_FRONT brings an existing SizeListActivity in the task to the front rather
        // than stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        fragment.startActivity(intent)
    }

}
