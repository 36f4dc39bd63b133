/*
 * Offers an upgrade to a twists combo when one of three bread products is built under a
 * mix-and-match coupon from the coupon wizard. setup adds the upsell view and prepares a
 * dipping-cup sides view. upgradeClicked saves the current product, swaps it in the viewModel and
 * exchanges the two sides views, and degradeClicked restores the saved product and swaps the views
 * back. Dipping cup changes are logged and forwarded to the viewModel. The add-to-order flow reads
 * oldOrderProduct to remove the replaced cart line.
 */
package com.bralenor.product.builder

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.product.builder.view.DipsTwitsUpsellView
import com.bralenor.product.builder.view.SidesView

class DipsTwistsComboDelegate(
    private val activity: ProductBuilderActivity
) : DipsTwitsUpsellView.Listener, SidesView.Listener {
    // for restoring the product data if user does not want upsell
    private lateinit var oldProduct: Product
    /**
     * Public and lateinit: callers must check isOldProductIsInitialized first, because it is set
     * only by an upgrade that saves the old product.
     */
    lateinit var oldOrderProduct: OrderProduct
    private var oldProductFlavor: Flavor? = null

    // sides view which contains twist items to remove on button click
    private var sidesView: SidesView? = null

    // sides view which contains dipping cup items to add on button click
    private var sidesViewTwistDippingCup: SidesView? = null

    /**
     * Computed once, on first access. That access happens in setup's guard, so the menu lookup
     * runs only after the coupon and product checks pass.
     */
    private val sideAsProducts by lazy {
        activity.upsellHelper.getDippingCupTwistsUpsellOrderProductList(
            DominosSDK.getManagerFactory()
                .getMenuManager(activity.session)
                .getAvailableSidesForProduct(activity.viewModel.product.code)
        )
    }

    /**
     * Must be called before an upgrade for the original sides view to be removed; with null,
     * nothing is removed or restored.
     */
    fun setSideView(sidesView: SidesView?) {
        this.sidesView = sidesView
    }

    fun isOldProductIsInitialized() = ::oldOrderProduct.isInitialized

    /**
     * Stops unless all of these hold: coupon wizard, mix-and-match coupon, one of the three bread
     * codes, and a non-empty first component of the upsell list.
     */
    fun setup() {

        if (!activity.productWizardHelper.isFromCouponWizard ||
            !CouponUtil.isMixAndMatchCoupon(activity.session.couponLine.couponCode) ||
            (activity.viewModel.product.code != CINNAMON_BREAD &&
                activity.viewModel.product.code != PARMESAN_BREAD &&
                activity.viewModel.product.code != GARLIC_BREAD) ||
            sideAsProducts.first.isEmpty()
        ) {
            return
        }

        when (activity.viewModel.product.code) {
            // The guard above already limits the code to these three values, so the when needs no
            // else.
            CINNAMON_BREAD -> DipsTwitsUpsellView(activity).bindCinnamonTwistsUpsell(
                this,
                activity.menuHelper
            )
            GARLIC_BREAD -> DipsTwitsUpsellView(activity).bindGarlicTwistsUpsell(
                this,
                activity.menuHelper
            )
            PARMESAN_BREAD -> DipsTwitsUpsellView(activity).bindParmesanTwistsUpsell(
                this,
                activity.menuHelper
            )
        }

        val sidesView = SidesView(activity)
        sidesView.bindSectionHeader(null, activity.getString(R.string.Cart_added_savings_title_normal_line_no_coupon))
        sidesView.bindSubHeader(activity.getString(R.string.Cart_Extras_Line_Item_Price))
        sidesView.bindTwistUpsellDippingCup(
            sideAsProducts,
            activity.menuHelper,
            this
        )
        // Built here but not attached; it reaches the layout only on upgrade.
        sidesViewTwistDippingCup = sidesView
    }

    /* DipsTwitsUpsellView.Listener */

    override fun addedViewMainLayout(view: DipsTwitsUpsellView) {
        activity.mainLayoutToAdd.addView(view)
    }

    /**
     * When saveOldProduct is false, the earlier saved product stays the restore target and the
     * views are not swapped again.
     */
    override fun upgradeClicked(
        twistProduct: Product,
        twistOrderProduct: OrderProduct,
        twistFlavor: Flavor?,
        saveOldProduct: Boolean
    ) {
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(String.format("Upgrade - %s", twistProduct.name))
                .build()
        )

        // remember old info of product
        if (saveOldProduct) {
            oldOrderProduct = activity.viewModel.orderProduct
            oldProduct = activity.viewModel.product
            oldProductFlavor = activity.viewModel.productFlavor
        }

        // upgrade to twist product
        activity.viewModel.upgradeToTwistsCombo(
            twistOrderProduct,
            twistProduct,
            twistFlavor,
            activity.productWizardHelper
        )

        // show twist upsell view
        if (saveOldProduct) {
            sidesView?.let { activity.mainLayoutToAdd.removeView(it) }
            sidesViewTwistDippingCup?.let { activity.mainLayoutToAdd.addView(it) }
        }
    }

    /**
     * Expects an earlier upgrade with saveOldProduct true; otherwise the lateinit oldOrderProduct
     * is unset and reading it throws.
     */
    override fun degradeClicked() {
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(String.format("Deselect Upgrade - %s", activity.viewModel.product.name))
                .build()
        )

        // degrade to original bread that user has requested initially
        activity.viewModel.degradeToBread(
            activity.productWizardHelper,
            oldOrderProduct,
            oldProduct,
            oldProductFlavor
        )

        // show original view
        sidesView?.let { activity.mainLayoutToAdd.addView(it) }
        sidesViewTwistDippingCup?.let { activity.mainLayoutToAdd.removeView(it) }
    }

    /* SidesView.Listener */

    override fun updateSideQuantity(
        sideOption: ToppingOption,
        quantity: Int,
        quantityIncreased: Boolean,
        sideName: String
    ) {}

    /**
     * Logs whether a cup was added or removed, then passes the changed order product to the
     * viewModel.
     */
    override fun updateDippingCupQuantity(
        orderProduct: OrderProduct,
        quantityIncreased: Boolean
    ) {
        Analytics.trackEvent(
            Analytics.Builder(activity.pageName)
                .eventName(if (quantityIncreased) {
                    "Dipping Cup Added"
                } else {
                    "Dipping Cup Removed"
                })
                .productName(orderProduct.name)
                .build()
        )

        activity.viewModel.updateDippingCupQuantity(orderProduct)
    }

    /**
     * Product codes compared against viewModel.product.code in setup.
     */
    companion object {
        private const val CINNAMON_BREAD = "F_CINNAT"
        private const val PARMESAN_BREAD = "F_PARMT"
        private const val GARLIC_BREAD = "F_GARLICT"
    }
}
