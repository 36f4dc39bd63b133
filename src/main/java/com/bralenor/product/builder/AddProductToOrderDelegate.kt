/*
 * Handles the product builder's add-to-order action and what follows it. addProductToOrder records
 * analytics, removes cart lines that an edit flow replaces, and then runs a chain of checks. The
 * chain covers the missing-toppings alert, the no cheese / no sauce prompt, dipping cups, the
 * ranch upsell and the topping and cheese upsells. If any check shows a dialog, the chain stops
 * there. Otherwise addCurrentProductToOrder hands the session to OrderHandler with this delegate
 * as the callback. On success the user is sent to the coupon wizard, the cart or the menu; on
 * failure a toppings error dialog is shown.
 */
package com.bralenor.product.builder

import android.content.Intent

import com.bralenor.activities.CouponWizardActivity
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.dsl.extension.vibratePhone
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.util.LoyaltyUtil
import com.bralenor.helper.CartHelper
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.helper.UpsellHelper
import com.bralenor.model.UpsellStatus
import com.bralenor.product.builder.dialog.CheeseUpsellDialog
import com.bralenor.product.builder.dialog.NoCheeseNoSauceDialogFragment
import com.bralenor.product.builder.dialog.PizzaUpsellDialog
import com.bralenor.product.builder.dialog.RanchUpsellDialog
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.OrderHandler
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.ToppingUtil

/**
 * Holds no state of its own: every decision reads the builder activity's viewModel, session and
 * helpers at call time.
 */
class AddProductToOrderDelegate(
    private val activity: ProductBuilderActivity
) : OrderHandler.AddProductToOrderCallback {

    override fun onProductAddedToOrder() {
        addProductToOrderSuccess(activity)
    }

    /**
     * Picks the next screen. The coupon wizard branch returns before finish(), so the builder is
     * not finished explicitly on that path; only FLAG_ACTIVITY_CLEAR_TOP can close it, and only if
     * the wizard is already below it in the task.
     */
    private fun addProductToOrderSuccess(builderActivity: ProductBuilderActivity) {
        val productWizardHelper = ProductWizardHelper(builderActivity.session)

        if (productWizardHelper.isFromCouponWizard &&
            !LoyaltyUtil.isLoyaltyCoupon(builderActivity.couponWizardHelper.coupon) &&
            builderActivity.couponWizardHelper.isStillOnCoupon
        ) {
            val intent = Intent(builderActivity, CouponWizardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builderActivity.startActivity(intent)
            return
        } else {
            // In edit mode, vibration happens only when the quantity grew: initial 2 and now 3
            // vibrates, while 2 to 2 or 3 to 1 stays silent.
            if (activity.isEditMode) {
                if (builderActivity.viewModel.orderProduct.quantity > builderActivity.viewModel.initialQuantity) {
                    builderActivity.vibratePhone(builderActivity.session)
                }
            } else {
                builderActivity.vibratePhone(builderActivity.session)
            }

            // Edit flows and loyalty coupons return to the cart; every other add goes back to the
            // menu.
            if (activity.isEditMode ||
                LoyaltyUtil.isLoyaltyCoupon(builderActivity.couponWizardHelper.coupon)
            ) {
                CartMainActivity.openWithClearTop(builderActivity)
            } else {
                // Clears the coupon wizard flag so that the next product built from the menu is
                // not treated as a coupon step.
                productWizardHelper.isFromCouponWizard = false

                val activityIntent = MenuActivity.getActivityIntent(
                    builderActivity,
                    null,
                    true
                )
                activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                builderActivity.startActivity(activityIntent)
            }
        }

        builderActivity.finish()
    }

    /**
     * isActionFromHeader only picks the analytics label; the add flow is the same for both
     * buttons.
     */
    fun addProductToOrder(isActionFromHeader: Boolean) {
        val orderProduct = activity.viewModel.orderProduct

        AnalyticsUtil.postAddToOrder(
            orderProduct,
            if (isActionFromHeader) {
                "Add To Order - Header"
            } else {
                "Add To Order - Footer"
            },
            activity.menuHelper.getCookingInstructionsListForProduct(orderProduct.cookingInstructions),
            activity.viewModel.product
        )

        // delete old products for twists combo product flow
        if (activity.isEditMode &&
            activity.isDipsTwistsComboDelegateIsInitialized &&
            activity.dipsTwistsComboDelegate.isOldProductIsInitialized() &&
            activity.productWizardHelper.isFromCouponWizard &&
            CouponUtil.isMixAndMatchCoupon(activity.session.couponLine.couponCode)
        ) {
            // The checks run left to right on purpose: the delegate's initialization is tested
            // before dipsTwistsComboDelegate is touched, and isOldProductIsInitialized before the
            // lateinit oldOrderProduct is read, since reading it unset would throw.
            CartHelper(activity.session).removeProductline(activity.dipsTwistsComboDelegate.oldOrderProduct)
            // if old product is deleted, exit edit mode, as its no longer a edit flow
            activity.productWizardHelper.setEditMode(false)
        }

        // Runs before the add, so the replaced line is already gone from the cart when the new one
        // goes in.
        if (shouldRemoveMacAndCheeseProduct()) {
            removeMacAndCheeseProduct()
        }

        val category = activity.menuHelper.getCategoryForProduct(activity.viewModel.product.code)
        // A null category or tags makes the safe call yield null, which fails the == true test and
        // skips the alert. The alert's positive button calls addCurrentProductToOrder directly, so
        // dipping cups and upsells in addProductRequest are skipped on that path.
        if (category?.tags?.isSingleUsePlastic == true &&
            !activity.menuHelper.containsToppings(orderProduct) &&
            activity.session.storeProfile.isSingleUsePlastic
        ) {
            displayNoToppingsDialog(ProductUtil.isSalad(activity.viewModel.product))
        } else if (!displayNoCheeseNoSauceDialog(orderProduct)) {
            addProductRequest(orderProduct)
        }
    }

    fun addCurrentProductToOrder() {
        OrderHandler.addCurrentProductToOrder(activity.session, this)
    }

    /**
     * True only in edit mode, for a product whose shouldDisplayExtraSectionUpsell tag is
     * non-blank, while a cart line is being edited.
     */
    private fun shouldRemoveMacAndCheeseProduct(): Boolean = activity.isEditMode && activity.viewModel.product.tags.shouldDisplayExtraSectionUpsell != null &&
            !activity.viewModel.product.tags.shouldDisplayExtraSectionUpsell.isNullOrBlank() &&
            activity.productWizardHelper.productLineInEdit != null

    private fun removeMacAndCheeseProduct() {
        val oldMacAndCheeseProductLine = activity.productWizardHelper.productLineInEdit

        oldMacAndCheeseProductLine?.let {
            // if user has changed mac and cheese, then remove old mac and cheese products
            if (activity.viewModel.orderProduct.variantCode != oldMacAndCheeseProductLine.variantCode) {
                CartHelper(activity.session).removeProductline(oldMacAndCheeseProductLine)
                activity.productWizardHelper.setEditMode(false)
            }
        }
    }

    /**
     * Because of apply, the function returns the activity, and return@apply only leaves the block.
     * Dipping cups are added to the session before any upsell check, so they stay in the session
     * even when a dialog stops the flow.
     */
    fun addProductRequest(orderProduct: OrderProduct) = activity.apply {
        val dippingCupOrderProductList = activity.viewModel.dippingOrderProductList
        if (dippingCupOrderProductList.isNotEmpty()) {
            // add dipping cup product to session
            activity.session.orderProducts.addAll(dippingCupOrderProductList)

            postDippingCupQuantityAnalytics(orderProduct, dippingCupOrderProductList)
        }

        ProductUtil.fixCheeseFormat(orderProduct)
        CrashlyticsUtil.setProductSelected(orderProduct.variantCode)

        // After a topping error, every upsell is skipped and the add is retried at once.
        if (activity.viewModel.isToppingError) {
            addCurrentProductToOrder()
            return@apply
        }

        // In non-edit mode, a missing product or variant makes the code fall through to the plain
        // add at the end, with no upsell shown.
        if (activity.productWizardHelper.isFromCouponWizard && isBestDealEverCouponApplied()) {
            if (!activity.isEditMode) {
                val sidranProduct =
                        activity.menuHelper.getProductFromProductCode(
                            "F_SIDRAN"
                        )
                val ranchVariant = activity.menuHelper.getVariant("RANCH")

                if (sidranProduct != null && ranchVariant != null) {
                    RanchUpsellDialog.showDialog(
                        activity.supportFragmentManager,
                        sidranProduct,
                        ranchVariant
                    )
                    return@apply
                }
            }
        } else {
            val productBeingAdded =
                activity.menuHelper.getProductFromVariantCode(orderProduct.variantCode)

            // Upsells are offered in a fixed order, and only the first one that applies is shown.
            // The specialty topping upsell comes first, then the cheese upsell, and then the BYOP
            // cheese upsell.
            if (!activity.isEditMode &&
                    activity.upsellHelper.canShowSpecialtyToppingUpsell(orderProduct)
            ) {
                val upsellProduct =
                    activity.menuHelper.getToppingFromAvailableToppingList(
                        UpsellHelper.getUpsellToppingCodeForProductCode(
                            productBeingAdded.code
                        ),
                        orderProduct.variantCode
                    )
                PizzaUpsellDialog.showToppingUpsell(
                    activity.supportFragmentManager, activity.viewModel.product.name, upsellProduct!!
                )

                return@apply
            } else {
                // The rejection flags stored in the session stop an upsell from being offered
                // again after the user declined it.
                val upsellStatus: UpsellStatus = activity.session.upsellStatus

                // Cheese Upsell
                if (!activity.isEditMode &&
                        !ProductUtil.isBuildYourOwnPizza(productBeingAdded) &&
                        activity.upsellHelper.canShowCheeseUpsell(
                            orderProduct,
                            upsellStatus.isUserRejectedExtraCheese,
                            upsellStatus.isUserRejectedSpecialtyTopping,
                            activity.appConfiguration.isCheeseUpsellEnabled,
                            activity.menuHelper.menu.toppingMap[productBeingAdded.productType]
                        )
                ) {
                    PizzaUpsellDialog.showCheeseUpsell(
                        activity.supportFragmentManager, activity.viewModel.product.name
                    )

                    return@apply
                } else if (!upsellStatus.isUserRejectedBYOPExtraCheese
                    && activity.upsellHelper.canShowBYOPCheeseUpsell(
                        orderProduct,
                        activity.menuHelper.menu.toppingMap[productBeingAdded.productType],
                        productBeingAdded
                    )
                ) {
                    // Unlike the two upsells above, this one is not gated on edit mode.
                    val dialog = CheeseUpsellDialog()
                    dialog.show(activity.supportFragmentManager, CheeseUpsellDialog.TAG)

                    return@apply
                }
            }
        }

        // Reached only when no dialog took over.
        addCurrentProductToOrder()
    }

    /**
     * Sums all cup quantities into one event: cups of 2 and 1 give "Dip Cup Upsell - 3 dip cups".
     */
    private fun postDippingCupQuantityAnalytics(
        orderProduct: OrderProduct,
        dippingCupList: List<OrderProduct>
    ) {
        var dippingCupQuantity = 0

        for (dippingCupProduct in dippingCupList) {
            dippingCupQuantity += dippingCupProduct.quantity
        }

        Analytics.trackEvent(
            Analytics.Builder(
                AnalyticsUtil.getDetailsPageName(
                    orderProduct,
                    activity.menuHelper.getProductFromVariantCode(orderProduct.variantCode)
                )
            )
                .eventName(String.format("Dip Cup Upsell - %s dip cups", dippingCupQuantity))
                .build()
        )
    }

    /**
     * Appends a new line built from the fixed variant code straight to the session, without going
     * through OrderHandler.
     */
    fun addRanchUpsellProductToOrder(product: Product) = activity.apply {
        val dev =
            activity.menuHelper.createProductLineFromVariantCode(
                "RANCH"
            )
        session.orderProducts.add(dev)
    }

    /**
     * Repeats the coupon wizard test, so it is also safe to call on its own.
     */
    fun isBestDealEverCouponApplied() = activity.productWizardHelper.isFromCouponWizard &&
            CouponUtil.isBestDealEverCoupon(activity.session.couponLine.couponCode)

    /**
     * A null error code reaches the dialog as an empty string.
     */
    override fun onProductAddFailure(errorCode: String?) {
        activity.displayToppingsErrorDialog(errorCode.orEmpty())
    }

    /**
     * Returns true only when the dialog was shown. Non-pizzas and complete pizzas return false.
     * Each preference flag mutes exactly one case: with cheese missing, sauce present and
     * isShowNoCheeseDialog off, it returns false and the add goes on without a prompt.
     */
    private fun displayNoCheeseNoSauceDialog(orderProduct: OrderProduct): Boolean {
        val selectedProduct =
            activity.menuHelper.getProductFromVariantCode(orderProduct.variantCode)

        if (!ProductUtil.isPizza(selectedProduct)) {
            return false
        }

        val missingCheese = activity.menuHelper.shouldContainCheese(orderProduct) &&
                ToppingUtil.isCheeseRemoved(activity.viewModel.cheeseToppingOption)
        val missingSauce = activity.menuHelper.shouldContainSauce(orderProduct) &&
                ToppingUtil.isSauceRemoved(orderProduct, activity.menuHelper)

        if (!PreferenceProvider.getPreferencesHelper().isShowNoCheeseSauceDialog &&
            missingCheese && missingSauce
        ) {
            return false
        } else if (!PreferenceProvider.getPreferencesHelper().isShowNoCheeseDialog &&
            missingCheese && !missingSauce
        ) {
            return false
        } else if (!PreferenceProvider.getPreferencesHelper().isShowNoSauceDialog &&
            !missingCheese && missingSauce
        ) {
            return false
        } else if (!missingCheese && !missingSauce) {
            return false
        }

        activity.run {
            NoCheeseNoSauceDialogFragment.newInstance(
                missingCheese, missingSauce
            ).show(supportFragmentManager, NoCheeseNoSauceDialogFragment.TAG)

            return true
        }
    }

    /**
     * The salad flag only chooses the alert text; confirming adds the product as built.
     */
    private fun displayNoToppingsDialog(isSalad: Boolean) {
        activity.generateSimpleAlertDialog(
            if (isSalad) AlertType.NO_TOPPING_SALAD else AlertType.NO_TOPPING_PRODUCT
        ).setPositiveButtonListener { addCurrentProductToOrder() }
            .show(activity.supportFragmentManager)
    }
}
