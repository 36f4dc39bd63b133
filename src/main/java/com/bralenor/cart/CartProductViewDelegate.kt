/*
 * Builds the cart's product list inside views owned by the fragment and rebuilds it whenever the
 * cart changes. Each render clears the item container and then adds, in order, coke-upsell rows,
 * one ProductLineView for each order product that can be shown, and optionally a fork row.
 * Construction subscribes to the cart refresh LiveData, the coke-upsell coupon loading LiveData
 * and the "CokeUpsellDialog" fragment result, then renders once. Shared state lives in the
 * session: products, coupons and upsell flags. Row callbacks change that state and then ask the
 * fragment's view model to refresh or the price delegate to retry pricing. At most one inline
 * upsell is offered per render, and none while the mix-and-match banner is shown.
 */
package com.bralenor.cart

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.cokeupsell.CokeUpsellDialog
import com.bralenor.cokeupsell.CokeUpsellUtil
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.dsl.extension.vibratePhone
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.util.LoyaltyUtil
import com.bralenor.ecommerce.order.util.NumberUtil
import com.bralenor.factory.Factory
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.model.UpsellStatus
import com.bralenor.utils.CartUtil
import com.bralenor.utils.ViewUtil
import com.bralenor.views.CartForkView
import com.bralenor.views.ProductLineView

/**
 * Holds no cart state of its own beyond the lazily found views; the companion's handlers receive
 * the delegate explicitly.
 */
class CartProductViewDelegate(private val fragment: CartMainFragment, private val session: MobileAppSession) {

    /**
     * Views are looked up through the fragment on first access, which happens in the init render,
     * so the fragment's view must already exist when the delegate is constructed.
     */
    private val productContainer by lazy { findProductContainer(this) }

    private val productItemContainer by lazy { findProductItemContainer(this) }

    private val additionChargeView by lazy { findAdditionChargeView(this) }

    private val mixAndMatchUpsellView by lazy { findMixAndMatchUpsellView(this) }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. If a
     * LiveData already holds a value, its observer fires right away, so the list may be built more
     * than once; each render clears the container first.
     */
    init {
        fragment.viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) {
            onCartViewsRefreshed(this, it)
        }
        fragment.cokeUpsellViewModel.loadCokeUpsellCoupon.observe(fragment.viewLifecycleOwner) {
            onCouponLoadingChanged(this, it)
        }
        // The key must match the one the dialog uses when it sets its result; the listener lives
        // on the child fragment manager for the fragment's lifecycle.
        fragment.childFragmentManager.setFragmentResultListener("CokeUpsellDialog", fragment) { requestKey, bundle ->
            onCokeUpsellResult(this, requestKey, bundle)
        }
        handleShowingProductViews()
    }

    /**
     * Replaces any existing layout params with full-width, wrap-content LinearLayout params
     * carrying a top margin of view_10sp, so it suits children of productItemContainer.
     */
    private fun addDividerMargin(view: View) {
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
                0,
                view.resources.getDimension(R.dimen.view_10sp).toInt(),
                0,
                0)
        view.layoutParams = params
    }


    /**
     * Wires the row's edit, remove and quantity callbacks to the given order product.
     */
    private fun bindButtons(
            productLineView: ProductLineView,
            productLine: OrderProduct,
            isStJudeProduct: Boolean)
    {
        productLineView.bindButtons(productLine, isStJudeProduct, object : ProductLineView.ProductEditCallback {

            override fun onEditProductSelected() {
                // Editing is ignored for the "STJUDE" variant.
                if (!isStJudeProduct) {
                    fragment.onEditProduct(productLine)
                }
            }

            override fun onRemoveProductSelected() {
                fragment.showDeleteConfirmationProductCoupon(productLine)
            }

            // Vibrates only on an increase: 2 to 3 vibrates, 3 to 2 does not. The quantity is
            // changed in place on the session's OrderProduct and the list is not rebuilt here;
            // only the cart count and pricing are refreshed.
            override fun onUpdateQuantitySelected(qty: Int) {
                if (qty > productLine.quantity) {
                    fragment.requireContext().vibratePhone(session)
                }
                productLine.quantity = qty
                fragment.viewModel.updateCartCount()

                fragment.priceOrderDelegate.retryPricing()
            }
        })
    }

    /**
     * Shows the additional-charge note only when the order has at least one coupon.
     */
    private fun handleExtraChargeViews(hasCoupon: Boolean) {
        additionChargeView.visibility = if (hasCoupon) View.VISIBLE else View.GONE

        if (CartUtil.isHandleCartProductExtraChargeView(session)) {
            additionChargeView.setText(R.string.show_charge_price_line)
            // lineCount is only known after layout, so the check is posted; once the text wraps to
            // two or more lines it is aligned to the start.
            additionChargeView.post {
                if (additionChargeView.lineCount > 1) {
                    additionChargeView.gravity = Gravity.START
                }
            }
        }
    }

    /**
     * Tries the loyalty size upsell first, so it wins when both apply, and returns true when
     * either one was attached. The caller feeds that result back as isInlineUpsellAddedToRow for
     * later rows.
     */
    private fun handleInlineUpsell(
            productLineView: ProductLineView,
            orderProduct: OrderProduct,
            isInlineUpsellAddedToRow: Boolean,
            hasCoupon: Boolean,
            hasLoyaltyCoupon: Boolean): Boolean
    {
        if (CartUtil.isFirstEligibleProductToShowLoyaltyInlineUpsell(session,
                        fragment.menuHelper, orderProduct, hasLoyaltyCoupon, isInlineUpsellAddedToRow)) {
            setupLoyaltyInlineUpsell(productLineView, orderProduct)
            return true
        } else if (CartUtil.isFirstEligibleProductToShowDippingCupOrSizeInlineUpsell(
                        session, fragment.menuHelper, orderProduct, isInlineUpsellAddedToRow, hasCoupon, hasLoyaltyCoupon)) {
            setupDippingCupInlineUpsell(productLineView)
            return true
        }

        return false
    }

    /**
     * Runs on every refresh. It empties the list and hides it, and only showProductViews makes it
     * visible again. With no products the container stays hidden and the fork metadata is set to
     * false. The extra-charge view is updated either way.
     */
    private fun handleShowingProductViews() = fragment.also {
        productItemContainer.removeAllViews()
        productContainer.visibility = View.GONE
        val orderCoupons = session.orderCoupons
        val hasCoupon: Boolean = orderCoupons.isNotEmpty()

        handleExtraChargeViews(hasCoupon)

        if (session.orderProducts.isEmpty()) {
            MetaDataUtil.setIncludeForkMetaData(session.orderData, false)
        } else {
            showProductViews(hasCoupon)
        }
    }

    /**
     * Returns true on the first order line whose menu product has a singleUseUtensils tag list
     * containing "SIDFORK". Lines that have no matching menu product or no tags are skipped.
     */
    private fun isCartWithSingleUseForkProduct(): Boolean {

        for (line in session.orderProducts) {
            val product = fragment.menuHelper
                    .getProductFromVariantCode(line.variantCode)

            product?.tags?.singleUseUtensils?.let {
                if (it.isNotEmpty() && product.tags?.singleUseUtensils!!.contains("SIDFORK")) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns whether the mix-and-match banner is shown; showProductViews uses this to turn off
     * inline upsells.
     */
    private fun loadMixMatchUpsell(): Boolean {
        val orderCoupon: MutableList<OrderCoupon?> = session.orderCoupons
        val mixMatchOrMOREflationCoupon = CouponUtil.getMixMatchOrMOREflationCoupon(orderCoupon)
        if (mixMatchOrMOREflationCoupon != null) {
            mixAndMatchUpsellView.visibility = View.VISIBLE
            mixAndMatchUpsellView.findViewById<TextView>(R.id.mix_n_match_hint_title).also {
                // Listed coupon codes map to specific messages, and any other code gets the
                // fallback text.
                it.text = when (mixMatchOrMOREflationCoupon.couponCode) {
                    "9221","9222","9227","9229" -> it.context.getString(R.string.cart_mix_n_match_msg_moreflation)
                    "5189","5198","5199" -> it.context.getString(R.string.cart_mix_n_match_msg)
                    "5190" -> it.context.getString(R.string.cart_mix_n_match_msg_only_crunchy)
                    else -> it.context.getString(R.string.mix_n_match_msg_fall_back)
                }
            }

            // Both the "show more" child and the whole banner open the same coupon through the
            // fragment; only the analytics page name differs. Listeners are set again on each
            // render.
            mixAndMatchUpsellView.findViewById<View>(R.id.mix_n_match_show_more)
                .setOnClickListener { view ->
                    onMixMatchYesClick(this, mixMatchOrMOREflationCoupon, view)
                }

            mixAndMatchUpsellView.setOnClickListener { view ->
                onAddAnotherMixMatchClick(this, mixMatchOrMOREflationCoupon, view)
            }
            return true
        } else {
            mixAndMatchUpsellView.visibility = View.GONE
            return false
        }
    }

    /**
     * refreshCartViews leads to a full re-render through refreshCartViewsData, which shows the
     * added line, and pricing is then retried for the new total.
     */
    private fun onAddInlineUpsellToOrder(orderProduct: OrderProduct) = fragment.also {
        it.cartHelper.addProductline(orderProduct)
        it.viewModel.refreshCartViews()
        it.priceOrderDelegate.retryPricing()
    }

    /**
     * Refreshes the list, then swaps the first loyalty coupon that is not an upsell loyalty coupon
     * for "LTY004". The break limits this to a single swap; without a match no coupon changes.
     */
    private fun onAddLoyaltySizeInlineUpsellToOrder() = fragment.also {
        it.viewModel.refreshCartViews()

        for (coupon in session.orderCoupons) {
            val code = coupon.couponCode
            val libraryCoupon = CouponUtil.getCouponFromCouponCode(code, session)
            if (LoyaltyUtil.isLoyaltyCoupon(libraryCoupon) && !LoyaltyHelper.isUpsellLoyaltyCoupon(
                    libraryCoupon
                )
            ) {
                DominosSDK.getManagerFactory()
                    .getCartManager(session)
                    .removeCouponById(coupon.couponId)
                it.viewModel.addCouponToOrder(session, fragment.cartHelper, "LTY004", false)
                break
            }
        }
    }

    /**
     * Runs only when the coupon map has "8223" or "5191", and "8223" is preferred when both are
     * present.
     */
    private fun setUpCokeUpsellProductViews() = fragment.also {
        if (session.couponMap.containsKey("8223") || session.couponMap.containsKey("5191")) {
            val cokeToUpsellCoupon = if (session.couponMap.containsKey("8223")) session.couponMap["8223"] as Coupon else session.couponMap["5191"] as Coupon
            // Adds one row for each cokeUpsellQtyMap entry, keyed by variant code, with the linked
            // loyalty coupon code as the value.
            session.cokeUpsellQtyMap.entries.forEach { mapEntry ->
                val variantCode = mapEntry.key
                val associatedLoyaltyCouponCode = mapEntry.value
                val cokeUpsellProduct = ProductLineView(fragment.requireContext())
                cokeUpsellProduct.bindCokeUpsell(session, fragment.menuHelper, cokeToUpsellCoupon, associatedLoyaltyCouponCode, object : ProductLineView.ProductEditCallback {
                    // Starts loading the coupon through the view model; onCouponLoadingChanged
                    // then opens the dialog in edit mode for this variant.
                    override fun onEditProductSelected() {
                        fragment.cokeUpsellViewModel.loadCokeUpsellCoupon(session,
                            variantCode, cokeToUpsellCoupon.code)
                    }

                    override fun onRemoveProductSelected() {
                        fragment.showCokeUpsellDeleteAlert(variantCode, true)
                    }

                    // Quantity changes are not handled for coke-upsell rows.
                    override fun onUpdateQuantitySelected(qty: Int) {
                    }
                })
                ViewUtil.cartScreenAddDividerMargin(cokeUpsellProduct)
                productItemContainer.addView(cokeUpsellProduct)
            }
        }
    }

    /**
     * Offers the upsell only if the helper has a ranch dipping cup item, a product line can be
     * made from its code and that line has a positive price. Otherwise nothing is marked or shown.
     */
    private fun setupDippingCupInlineUpsell(productLineView: ProductLineView) = fragment.also {

        it.upsellHelper.ranchDippingCupInlineUpsell?.let {
            val productLine: OrderProduct? = fragment.menuHelper.createProductLineFromVariantCode(it.code)
            if (productLine != null && NumberUtil.isPositive(productLine.price)) {
                // Inside this block `it` is the UpsellStatus, and that is what the answer handler
                // receives.
                session.getUpsellStatus().also {
                    it.setInlineDippingUpsellDisplayed(true)
                    productLineView.showInlineUpsell(1, productLine.price, {
                        runDippingCupUpsellAnswer(it, fragment, this, productLine)
                    })
                }
            }
        }
    }

    /**
     * Marks the loyalty size upsell as displayed before showing it; a yes tap goes to
     * onLoyaltyUpsellAnswered with the same status object.
     */
    private fun setupLoyaltyInlineUpsell(productLineView: ProductLineView, orderProduct: OrderProduct) =
        fragment.also {
            val upsellStatus = session.getUpsellStatus()
            upsellStatus.setInlineLoyaltySizeUpsellDisplayed(true)
            productLineView.showInlineUpsell(
                3,
                orderProduct.price
            ) {
                onLoyaltyUpsellAnswered(orderProduct, upsellStatus)
            }
        }

    /**
     * Order matters: the mix-and-match result must be known before the product loop because it
     * blocks inline upsells, and coke rows go in ahead of product rows.
     */
    private fun showProductViews(hasCoupon: Boolean) = fragment.also {
        var addedInlineUpsell = false
        var hasLoyaltyCoupon = CouponUtil.isOrderContainsLoyaltyCoupon(session)
        productContainer.visibility = View.VISIBLE

        val hasMixMatchUpsell = loadMixMatchUpsell()
        setUpCokeUpsellProductViews()

        for (orderProduct in session.orderProducts) {
            //Don't show customizable products
            if (it.menuHelper.getProductFromVariantCode(orderProduct.variantCode) != null &&
                !orderProduct.isNeedsCustomization &&
                !CokeUpsellUtil.isCokeUpsellProduct(session, orderProduct)
            ) {
                val productLineView = ProductLineView(it.requireContext())
                productLineView.bind(it.menuHelper, orderProduct, true, true,session.applicationConfiguration.isNutritionServiceEnabled, session.applicationConfiguration.sodiumWarningPizzaToppingCount)
                // The position comes from the full orderProducts list, so skipped lines leave
                // gaps. If the line at index 0 is hidden, the first visible row reports index 1 of
                // the full size.
                productLineView.setPositionalA11yHint(
                    session.orderProducts.indexOf(orderProduct),
                    session.orderProducts.size
                )

                if (!hasMixMatchUpsell &&
                    handleInlineUpsell(productLineView, orderProduct, addedInlineUpsell, hasCoupon, hasLoyaltyCoupon)) {
                    addedInlineUpsell = true
                }

                addDividerMargin(productLineView)
                // The row is tagged with its OrderProduct so it can be identified later.
                productLineView.tag = orderProduct
                productItemContainer.addView(productLineView)

                val isStJudeProduct = "STJUDE" == orderProduct.variantCode
                bindButtons(productLineView, orderProduct, isStJudeProduct)
                // A row tap edits the product except for "STJUDE" and any casing of "STJUDERU".
                productLineView.setOnClickListener {
                    if (!isStJudeProduct && !"STJUDERU".equals(orderProduct.variantCode, ignoreCase = true)) {
                        fragment.onEditProduct(orderProduct)
                    }
                }
                productLineView.setOnLongClickListener { view ->
                    onProductLongClick(fragment, orderProduct, view)
                }
            }
        }

        // The fork row needs all three: a single-use-plastic store, the INCLUDE_FORK remote flag
        // and a fork product in the cart. Otherwise the fork metadata is set to false.
        if (session.storeProfile.isSingleUsePlastic &&
            Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.INCLUDE_FORK) &&
            isCartWithSingleUseForkProduct()) {
            val cartForkView = CartForkView(it.requireContext())
            cartForkView.bind(session)
            addDividerMargin(cartForkView)
            productItemContainer.addView(cartForkView)
        } else {
            MetaDataUtil.setIncludeForkMetaData(session.orderData, false)
        }
    }

    /**
     * Tracks the tap, changes the product's size in place, marks the upsell answered, and then
     * swaps the loyalty coupon and refreshes.
     */
    private fun onLoyaltyUpsellAnswered(orderProduct: OrderProduct, upsellStatus: UpsellStatus) {
        Analytics.trackEvent(
            Analytics.Builder("Cart", "Yes", "Tap").group("Inline Upsell")
                .subgroup("Loyalty Inline Upsell").build()
        )
        updateLoyaltyUpsellOrderProductSize(orderProduct)
        upsellStatus.setInlineLoyaltySizeUpsellAnswered(true)
        onAddLoyaltySizeInlineUpsellToOrder()
    }

    private fun updateLoyaltyUpsellOrderProductSize(orderProduct: OrderProduct) {
        // Overwrites the variant code on the shared OrderProduct: "14THIN" for crunchy thin
        // pizzas, "14SCREEN" for all others.
        orderProduct.variantCode =
                if (fragment.menuHelper.isCrunchyThinPizza(orderProduct.variantCode))
                    "14THIN" else "14SCREEN"
    }

    companion object {

        /**
         * The emitted value is ignored; every emission rebuilds the list.
         */
        private fun onCartViewsRefreshed(
                cartProductViewDelegate: CartProductViewDelegate,
                refresh: Boolean?) {
            cartProductViewDelegate.handleShowingProductViews()
        }

        /**
         * Returning true consumes the long press, so the regular click listener does not also
         * start an edit.
         */
        private fun onProductLongClick(fragment: CartMainFragment, orderProduct: OrderProduct, view: View): Boolean {
            fragment.showDeleteConfirmationProductCoupon(orderProduct)
            return true
        }

        /**
         * IN_PROGRESS shows the loader and any other status hides it. Only SUCCESS opens a dialog,
         * using a result of type Pair<Coupon, String?>.
         */
        private fun onCouponLoadingChanged(cartProductViewDelegate: CartProductViewDelegate, statusAndResult: Pair<LoadingDataStatus, Any?>) {
            val dataStatus: LoadingDataStatus = statusAndResult.first
            val dataResult: Any? = statusAndResult.second
            if (dataStatus == LoadingDataStatus.IN_PROGRESS) {
                cartProductViewDelegate.fragment.showLoading()
            } else {
                cartProductViewDelegate.fragment.hideLoading()

                if (statusAndResult.first == LoadingDataStatus.SUCCESS) {
                    val coupon = (dataResult!! as Pair<Coupon, String?>).first
                    val cokeProductVariantCode = dataResult.second
                    // A null variant code means a new coke upsell and opens a fresh dialog. A
                    // non-null code opens the dialog in edit mode for that variant.
                    if (cokeProductVariantCode == null) {
                        CokeUpsellDialog.showInstance(cartProductViewDelegate.fragment.menuHelper, cartProductViewDelegate.session.orderProducts, coupon, cartProductViewDelegate.fragment.childFragmentManager)
                    } else {
                        CokeUpsellDialog.editInstance(coupon, cokeProductVariantCode, cartProductViewDelegate.fragment.childFragmentManager)
                    }
                }
            }
        }

        private fun onCokeUpsellResult(cartProductViewDelegate: CartProductViewDelegate, requestKey: String, bundle: Bundle) {
            // When the dialog asks to add another, it is reopened with the coupon it returned.
            // Pricing is retried after every result.
            if (bundle.getBoolean("EXTRA_ADD_ADDITIONAL", false)) {
                // From API 33 (TIRAMISU) the typed getSerializable is used; older versions use the
                // untyped call with a safe cast.
                val selectedCoupon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                    "EXTRA_COUPON",
                    Coupon::class.java
                ) else bundle.getSerializable("EXTRA_COUPON") as? Coupon
                CokeUpsellDialog.showInstance(cartProductViewDelegate.fragment.menuHelper, cartProductViewDelegate.session.orderProducts, selectedCoupon!!, cartProductViewDelegate.fragment.childFragmentManager)
            }

            cartProductViewDelegate.fragment.priceOrderDelegate.retryPricing()
        }

        private fun onAddAnotherMixMatchClick(cartProductViewDelegate: CartProductViewDelegate, mixMatchOrMOREflationCoupon: OrderCoupon, view: View) {
            Analytics.trackPage("Cart", "Add Another M&M Item View")
            cartProductViewDelegate.fragment.onCouponItemClicked(mixMatchOrMOREflationCoupon)
        }

        private fun onMixMatchYesClick(cartProductViewDelegate: CartProductViewDelegate, mixMatchOrMOREflationCoupon: OrderCoupon, view: View) {
            Analytics.trackPage("Cart", "Yes")
            cartProductViewDelegate.fragment.onCouponItemClicked(mixMatchOrMOREflationCoupon)
        }

        /**
         * Order: analytics, marking the upsell answered, haptic feedback, and then adding the
         * line, which refreshes and reprices.
         */
        private fun runDippingCupUpsellAnswer(
                upsellStatus: UpsellStatus,
                fragment: CartMainFragment,
                cartProductViewDelegate: CartProductViewDelegate,
                orderProduct: OrderProduct) {
            Analytics.trackEvent(
                Analytics.Builder("Cart", "Yes", "Tap").group("Inline Upsell")
                    .subgroup("Ranch Dipping Cup").build()
            )
            upsellStatus.setInlineDippingUpsellAnswered(true)
            fragment.requireContext().vibratePhone(cartProductViewDelegate.session)
            cartProductViewDelegate.onAddInlineUpsellToOrder(orderProduct)
        }

        /**
         * Each lookup's return type sets the view type that getViewById returns.
         */
        private fun findProductContainer(prodView: CartProductViewDelegate): View =
                prodView.fragment.getViewById(R.id.cart_ll_product_container)

        private fun findAdditionChargeView(prodView: CartProductViewDelegate): TextView =
                prodView.fragment.getViewById(R.id.cart_tv_product_additional_charge)

        private fun findProductItemContainer(prodView: CartProductViewDelegate): LinearLayout =
                prodView.fragment.getViewById(R.id.cart_ll_product_item_container)

        private fun findMixAndMatchUpsellView(prodView: CartProductViewDelegate): View =
                prodView.fragment.getViewById(R.id.cart_product_mix_match_upsell)
    }
}
