/*
 * Serves as the base for product screens: it shares helpers built lazily from the session and
 * decides where the flow goes once a product is chosen. getIntentForDefaultSize reduces the
 * helper's variants to one per size, first narrowing them to the size of a pending partial product
 * if there is one. It opens the builder when one size remains or a default size matches, and
 * otherwise opens the size list. A chosen size is written both to ProductWizardHelper and to a
 * partial product. The toolbar home button either clears the size and finishes, or goes to the
 * coupon wizard or the cart.
 */
package com.bralenor.product.common

import android.content.Intent
import android.view.MenuItem

import com.bralenor.activities.CouponWizardActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.helper.DomProductHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.helper.UpsellHelper
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.ProductUtil

abstract class ProductBaseActivity : SessionBaseActivity() {

    /**
     * Each helper is created from the session on first access and then reused for the lifetime of
     * the activity.
     */
    val productWizardHelper: ProductWizardHelper by lazy { ProductWizardHelper(session) }
    val menuHelper: MenuHelper by lazy { MenuHelper(session) }
    val upsellHelper: UpsellHelper by lazy { UpsellHelper(session) }
    val couponWizardHelper: CouponWizardHelper by lazy { CouponWizardHelper(session) }
    val domProductHelper: DomProductHelper by lazy { DomProductHelper(session) }
    val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    /**
     * Scans the variants in order and returns the first whose size code matches the default for
     * the type, ignoring case. For pizza the default is the helper's pizzaDefaultSize, or
     * PIZZA_LARGE_SIZE_CODE when that is null or empty. Wings and drinks use fixed codes. Returns
     * null when nothing matches.
     */
    private fun getDefaultProductSize(variants: List<Variant>, defaultType: ProductWizardHelper.DefaultType): Variant? {
        for (variant in variants) {
            //find exact default match
            when (defaultType) {
                ProductWizardHelper.DefaultType.PIZZA -> if (productWizardHelper.pizzaDefaultSize == null || productWizardHelper.pizzaDefaultSize.isEmpty()) {
                    if (StringUtil.equalsIgnoreCase(variant.sizeCode, PIZZA_LARGE_SIZE_CODE)) {
                        return variant
                    }
                } else {
                    if (StringUtil.equalsIgnoreCase(variant.sizeCode, productWizardHelper.pizzaDefaultSize)) {
                        return variant
                    }
                }
                ProductWizardHelper.DefaultType.WING -> if (StringUtil.equalsIgnoreCase(variant.sizeCode, WING_SIZE_CODE)) {
                    return variant
                }
                ProductWizardHelper.DefaultType.DRINK -> if (StringUtil.equalsIgnoreCase(variant.sizeCode, DRINK_SIZE_CODE_2L)) {
                    return variant
                }
            }
        }
        //Return 20 ounce if there is no 2 liter available
        if (defaultType == ProductWizardHelper.DefaultType.DRINK) {
            // This second pass runs only for drinks, so the 2-liter code wins whatever the list
            // order. For example, [20OZB, 2LTB] yields 2LTB.
            for (variant in variants) {
                if (StringUtil.equalsIgnoreCase(variant.sizeCode, DRINK_SIZE_CODE)) {
                    return variant
                }
            }
        }
        return null
    }

    /**
     * If a partial product carries a size, setSize narrows the helper and its currentVariants
     * replaces the argument. The deduplication below then prunes that list in place instead of the
     * argument.
     */
    fun checkForPartialProductAndGroupRemainingReturnList(variantList: MutableList<Variant>, tag: String): List<Variant> {
        var remainingVariantList = variantList

        //check for partial product
        val ninaPartialProductList = domProductHelper.ninaPartialProducts
        // Only the first partial product is consulted.
        if (ninaPartialProductList.isNotEmpty()) {
            val ninaPartialProduct = domProductHelper.ninaPartialProducts[0]
            if (ninaPartialProduct != null && StringUtil.isNotEmpty(ninaPartialProduct.size)) {
                val sizeCode = ninaPartialProduct.size

                //find product for that size
                try {
                    productWizardHelper.setSize(sizeCode)
                    remainingVariantList = productWizardHelper.currentVariants
                } catch (e: ProductWizardHelper.InvalidSizeException) {
                    // If the size is invalid, the error is logged and the list passed in is used
                    // unchanged.
                    LogUtil.e(tag, "", e)
                }
            }
        }


        // The map serves only as a set of size codes already seen, and its values are unused. For
        // example, sizes [10, 12, 12, 14] become [10, 12, 14], keeping the first 12.
        val map: MutableMap<String, Any?> = HashMap()
        // Keep only the first variant of each size
        val pairIterator = remainingVariantList.iterator()
        while (pairIterator.hasNext()) {
            val pair = pairIterator.next()
            if (!map.containsKey(pair.sizeCode)) {
                map[pair.sizeCode] = null
            } else {
                pairIterator.remove()
            }
        }
        return remainingVariantList
    }

    fun getIntentForDefaultSize(type: ProductWizardHelper.DefaultType, tag: String): Intent {
        var sizeIntent: Intent
        // The method works on a copy, so the helper's own variant list is pruned only on the
        // partial-product path.
        val remainingSizesMap = checkForPartialProductAndGroupRemainingReturnList(ArrayList(productWizardHelper.currentVariants), tag)
        // With one size left, the builder opens directly, assuming the helper already holds that
        // size. The pending partial product's size is recorded through currentPartialProduct, not
        // the first list entry.
        if (remainingSizesMap.size == 1) {
            val ninaPartialProductList = domProductHelper.ninaPartialProducts
            if (ninaPartialProductList.isNotEmpty()) {
                val ninaPartialProduct = domProductHelper.currentPartialProduct
                ninaPartialProduct.size = remainingSizesMap[0].sizeCode
            }
            // assumed that product wizard helper already has the one size
            sizeIntent = Intent(this, ProductBuilderActivity::class.java)
        } else {
            //set default size if is not set
            productWizardHelper.setDefaultSizeIfAvailable()

            // The default is searched among the pruned variants. If nothing matches, the user
            // picks from the size list.
            val defaultSize = getDefaultProductSize(remainingSizesMap, type)
            if (defaultSize != null) {
                try {
                    productWizardHelper.setSize(defaultSize.sizeCode)
                } catch (e: ProductWizardHelper.InvalidSizeException) {
                    // If the helper rejects the default size, the user falls back to the size
                    // list.
                    LogUtil.e(tag, e.stackTrace.toString())
                    return Intent(this, SizeListActivity::class.java)
                }
                val ninaPartialProductList = domProductHelper.ninaPartialProducts
                if (ninaPartialProductList.isNotEmpty()) {
                    val ninaPartialProduct = domProductHelper.ninaPartialProducts[0]
                    ninaPartialProduct.size = defaultSize.sizeCode
                }
                sizeIntent = Intent(this, ProductBuilderActivity::class.java)
            } else {
                sizeIntent = Intent(this, SizeListActivity::class.java)
            }
        }
        return sizeIntent
    }

    /**
     * Navigate to the cart page
     */
    fun goToCart() {
        Analytics.trackEvent(Analytics.Builder("Go to Cart [Multiple Pages]", "Home", "None").build())
        // Prices are cleared before the cart opens.
        orderHelper.clearPrices()
        CartMainActivity.openWithClearTop(this)
    }

    fun goToCouponWizard() {
        // Partial products are cleared, then CLEAR_TOP closes the activities above an existing
        // coupon wizard in the stack.
        domProductHelper.clearPartialProductsResetProductController()
        val orderIntent = Intent(this, CouponWizardActivity::class.java)
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(orderIntent)
    }

    open fun onHomeButtonClicked() {
        // The coupon wizard flow takes priority over the cart.
        if (productWizardHelper.isFromCouponWizard()) {
            goToCouponWizard()
            return
        }
        goToCart()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // && binds tighter than ||, so this finishes for a default-size product, or for a
            // build-your-own pizza reached through the coupon wizard with the matching coupon. Any
            // exception from clearing the size is ignored so that finish still runs.
            if (ProductUtil.isDefaultSizeProduct(productWizardHelper.product)
                    || session.isFromCouponWizard && CouponUtil.isMOREflationCoupon(couponWizardHelper.coupon.code)
                    && ProductUtil.isBuildYourOwnPizza(productWizardHelper.product)) {
                try {
                    productWizardHelper.setSize(null)
                } catch (e: Exception) {
                }
                finish()
                return true
            }
            onHomeButtonClicked()
            return true
        }
        // Menu items other than the home button are passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * These codes are compared with Variant.sizeCode ignoring case.
         */
        private const val WING_SIZE_CODE = "8PCW"
        private const val DRINK_SIZE_CODE = "20OZB"
        private const val DRINK_SIZE_CODE_2L = "2LTB"
        private const val PIZZA_LARGE_SIZE_CODE = "14"
    }

}
