/*
 * Builds the serving-options section of the product builder screen and handles taps on it. On
 * construction it adds a view showing quantity and, for products with more than one variant, the
 * crust or bowl and the size, each bound to a handler in this class. A crust or size tap logs an
 * analytics event, saves the current configuration on the activity's product wizard helper in
 * restore mode, then opens the flavor or size list activity, sometimes finishing the builder
 * first. Quantity changes log an event and go to the view model's updateQuantity.
 */
package com.bralenor.product.builder

import android.content.Intent
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.extension.nina.model.NinaPartialProduct
import com.bralenor.product.builder.view.ServingOptionsView
import com.bralenor.product.flavor.FlavorListActivity
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.UpsellUtil

internal class ServingOptionsDelegate(private val activity: ProductBuilderActivity) :
    ServingOptionsView.OnQuantityChange {

    /**
     * The view is added to the activity's layout during construction, so the activity's view
     * model, session and helpers must already be set up when the delegate is created.
     */
    init {
        setServingOptions(activity)
    }

    /**
     * Quantity is locked only when all four checks pass: the session came from the coupon wizard,
     * the coupon code passes isMOREflationCoupon, the product is a build-your-own pizza, and the
     * variant code passes isMOREflationLargeBYOP; if any one fails, quantity stays editable.
     */
    private fun disableQuantity() = activity.session.isFromCouponWizard
        && CouponUtil.isMOREflationCoupon(activity.couponWizardHelper.coupon.code)
        && ProductUtil.isBuildYourOwnPizza(activity.viewModel.product)
        && ProductUtil.isMOREflationLargeBYOP(activity.viewModel.orderProduct.variantCode)

    private fun getSizeClickFunction(activity: ProductBuilderActivity): (() -> Unit)? {
        val hasMoreThanOneSize = activity.productWizardHelper.isProductFlavorHasMoreThanOneSize
        // When the flavor has a single size, no click function is built and null is passed to
        // bindSize.
        return if (hasMoreThanOneSize) {
            {
                val event = Analytics.Builder(this.activity.pageName)
                    .eventName("Change Size Clicked")
                    .eventAction("Tap")
                    .build()
                Analytics.trackEvent(event)
                saveCurrentConfigForFlavorSizeChange(activity, false)
                val intent = Intent(activity, SizeListActivity::class.java)
                intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    putExtra("com.bralenor.product.sizeListActivity_is_from_builder", true)
                }
                // Because && binds tighter than ||, a default-size product alone finishes the
                // builder; otherwise it finishes only for a build-your-own pizza from the coupon
                // wizard with a MOREflation or NineNinetyNine coupon. In every other case the
                // builder stays below the size list.
                if (ProductUtil.isDefaultSizeProduct(activity.productWizardHelper.product) || activity.session.isFromCouponWizard &&
                    (CouponUtil.isMOREflationCoupon(activity.couponWizardHelper.coupon.code) || CouponUtil.isNineNinetyNineCoupon(
                        activity.couponWizardHelper.coupon.code
                    ))
                    && ProductUtil.isBuildYourOwnPizza(activity.viewModel.product)
                ) {
                    activity.finish()
                }
                activity.startActivity(intent)
            }
        } else {
            null
        }
    }

    private fun onFlavorOptionSelected() {
        val eventName = if (ProductUtil.isPasta(activity.viewModel.product)) "Change Bowl Clicked" else "Change Crust Clicked"
        val event = Analytics.Builder(activity.pageName)
            .eventName(eventName)
            .eventAction("Tap")
            .build()
        Analytics.trackEvent(event)
        saveCurrentConfigForFlavorSizeChange(activity, true)
        val intent = Intent(activity, FlavorListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        // On the default size and crust the builder is finished before the flavor list opens;
        // otherwise it stays in the task.
        if (activity.productWizardHelper.isOnDefaultSizeAndCrust) {
            activity.finish()
        }
        activity.startActivity(intent)
    }

    /**
     * Copies the product line's cooking instructions into the wizard helper. If partial products
     * exist, it sets the first one's variant to the product's variants joined by ':' (for example
     * ["A", "B"] becomes "A:B") and clears its flavor for a crust change or its size for a size
     * change.
     */
    private fun saveCurrentConfigForFlavorSizeChange(activity: ProductBuilderActivity, isFlavor: Boolean) {
        val product = activity.productWizardHelper.productLine
        activity.productWizardHelper.currentInstructionList =
                (activity.menuHelper.getCookingInstructionsListForProduct(product.cookingInstructions))
        if (!activity.domProductHelper.ninaPartialProducts.isEmpty()) {
            val ninaVariants = activity.menuHelper.getProductFromVariantCode(product.variantCode).variants
            val selectedVariants = org.springframework.util.StringUtils.arrayToDelimitedString(
                (ninaVariants.toTypedArray() as Array<Any>), ":"
            )
            (activity.domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).variant = selectedVariants
            if (isFlavor) {
                (activity.domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).flavor = null
            } else {
                (activity.domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).size = null
            }
        }
        // A crust change clears both flavor and size, while a size change clears only size. Any
        // exception here is discarded, so the two assignments after the block still run.
        try {
            if (isFlavor) {
                activity.menuHelper.resetCrustOptions(product)
                activity.productWizardHelper.apply {
                    setFlavor(null)
                    setSize(null)
                }
            } else {
                activity.productWizardHelper.setSize(null)
            }
        } catch (e: Exception) {
        }
        activity.productWizardHelper.productLineInEdit = product
        // Stores the line being edited together with the restore flag for the list activity flow
        // that follows.
        activity.productWizardHelper.isRestoreMode = true
    }

    private fun setServingOptions(activity: ProductBuilderActivity) {
        // St Jude products get no serving-options view at all.
        if (UpsellUtil.isStJudeProduct(activity.viewModel.product.code)) return
        val size = activity.viewModel.productSize
        val flavor = activity.viewModel.productFlavor
        val servingOptionsView = ServingOptionsView(activity)
        servingOptionsView.bindSectionHeader(activity.viewModel.orNextSectionHeaderCount)
        servingOptionsView.bindQuantity(activity.viewModel.orderProduct, disableQuantity(), this)
        activity.mainLayoutToAdd.addView(servingOptionsView)
        // With one variant or fewer, only the section header and quantity are shown, with no crust
        // or size rows.
        if (activity.viewModel.product.variants.size > 1) {
            if (flavor != null) {
                // Dips combos use their own flavor row and wings get no flavor row. Every other
                // product gets a crust row, and that row carries an upcharge string only when the
                // product is not pasta.
                if (ProductUtil.isBreadDipsCombo(activity.viewModel.product)) {
                    servingOptionsView.bindFlavorForDipsCombo(flavor.name) { onFlavorOptionSelected() }
                } else if (!ProductUtil.isWings(activity.viewModel.product)) {
                    val isPasta = ProductUtil.isPasta(activity.viewModel.product)
                    val shouldDisplaySecretMessage = shouldDisplayFlavorSecretMessage(isPasta, activity.session)
                    var upchargeString = ""
                    if (!isPasta) {
                        upchargeString =
                            ProductUtil.getUpchargeString(activity, activity.session, activity.session.couponLine.couponCode, flavor.code)
                    }
                    servingOptionsView.bindCrust(
                        flavor.name,
                        isPasta,
                        shouldDisplaySecretMessage,
                        upchargeString
                    ) { onFlavorOptionSelected() }
                }
            }
            if (size != null) {
                servingOptionsView.bindSize(size.name, getSizeClickFunction(activity))
            }
        }
    }

    /**
     * True only for non-pasta products whose variant is not a Parmesan crust pizza and where PSC
     * is available. Coupon-wizard sessions also need a coupon that contains a Parmesan crust
     * pizza.
     */
    private fun shouldDisplayFlavorSecretMessage(isPasta: Boolean, session: MobileAppSession): Boolean {
        return !isPasta
                && !activity.menuHelper.isParmesanCrustPizza(activity.viewModel.orderProduct.variantCode)
                && activity.menuHelper.isPscAvailable
                && (!session.isFromCouponWizard
                || CouponUtil.checkIfCouponContainsParmesanCrustPizza(session, activity.menuHelper))
    }

    /**
     * The new quantity goes to the view model unchanged, and increase only selects which event
     * name is logged.
     */
    override fun onQuantityChange(quantity: Int, increase: Boolean) {
        val eventName = if (increase) "Product Quantity Added" else "Product Quantity Removed"
        val event = Analytics.Builder(activity.pageName)
            .eventName(eventName)
            .eventAction("Tap")
            .build()
        Analytics.trackEvent(event)
        activity.viewModel.updateQuantity(quantity)
    }

}
