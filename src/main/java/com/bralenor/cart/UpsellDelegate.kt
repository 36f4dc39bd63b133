/*
 * Runs the upsell step between the cart and checkout. loadWaterfallUpsell asks the view model for
 * candidates. The observer set up in init shows loading, then either shows an UpsellDialog or goes
 * to checkout when the list is empty or loading fails. The dialog's answer returns through a
 * fragment result listener keyed by UpsellDialog.TAG. Accepting adds a coupon or a product line
 * and reprices the order; declining goes to checkout. Both listeners are registered in init, so
 * the delegate must exist before loading starts or a dialog result arrives.
 */
package com.bralenor.cart

import android.os.Build
import android.os.Parcelable

import androidx.lifecycle.ViewModelProvider

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dialogs.UpsellDialog
import com.bralenor.dsl.extension.vibratePhone
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.UpsellInfo
import com.bralenor.utils.UpsellUtil
import com.bralenor.upsell.UpsellViewModel
import com.bralenor.utils.ProductUtil

internal class UpsellDelegate(private val fragment: CartMainFragment, private val session: MobileAppSession) {
    /**
     * Scoped to the fragment, so any other ViewModelProvider(fragment) lookup gets this same
     * instance.
     */
    private val upsellViewModel: UpsellViewModel by lazy {
        ViewModelProvider(fragment).get(
            UpsellViewModel::class.java
        )
    }

    /**
     * Holds the OrderProduct name, and is set only when a non-coupon upsell line is added.
     */
    private var upsellInfoName: String? = null
    /**
     * Set on every accepted upsell, coupon or product, from the variant and its product.
     */
    private var upsellProductName: String? = null


    init {
        // Tied to the fragment's lifecycle; any result, accepted or declined, marks the upsell as
        // answered.
        fragment.childFragmentManager.setFragmentResultListener(
            UpsellDialog.TAG,
            fragment
        ) { _, bundle ->
            session.getUpsellStatus().setUpsellAnswered(true)
            if (bundle.getBoolean("upsell_accepted", false)) {
                // API 33 and above uses the typed getParcelable; older versions use the untyped
                // call with a safe cast, so a wrong type yields null.
                val upsellInfo: UpsellInfo? =
                    if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
                        "upsell_info",
                        UpsellInfo::class.java
                    ) else bundle.getParcelable<Parcelable>("upsell_info") as? UpsellInfo
                // Throws if the bundle says accepted but carries no UpsellInfo.
                upsellProductSelected(upsellInfo!!)
            } else {
                fragment.navigateToCheckoutActivity()
            }
        }

        upsellViewModel.upsellList.observe(
            fragment
        ) {
            // The emitted value is a pair: first is the load status, second is the list.
            when (it.first) {
                LoadingDataStatus.IN_PROGRESS -> {
                    fragment.showLoading()
                }

                LoadingDataStatus.SUCCESS -> {
                    fragment.hideLoading()
                    processUpsellResult(upsellViewModel.getUpsellServiceType(), it.second)
                }

                else -> {
                    // Any status other than IN_PROGRESS or SUCCESS logs an error, hides loading
                    // and goes straight to checkout with no dialog.
                    Analytics.trackError(
                        "Cart", "No Product Available"
                    )
                    fragment.hideLoading()
                    fragment.navigateToCheckoutActivity()
                }
            }
        }
    }


    private fun addUpsellProductToOrder(upsellInfo: UpsellInfo) {
        fragment.requireContext().vibratePhone(session)
        // The line is built from the variant code alone, and its quantity is then forced to 1.
        val orderProduct: OrderProduct = fragment.menuHelper.createProductLineFromVariantCode(upsellInfo.variantCode)
        upsellInfoName = orderProduct.name
        orderProduct.quantity = 1
        fragment.cartHelper.addProductline(orderProduct)
        // Old prices are cleared and views refreshed before repricing, so the cart does not show
        // totals from before the addition.
        fragment.orderHelper.clearPrices()
        fragment.viewModel.refreshCartViews()
        fragment.priceOrderDelegate.priceOrder(true)
    }

    private fun processUpsellResult(
        serviceMethod: UpsellUtil.UpsellServiceType?,
        upsellInfos: List<UpsellInfo>?
    ) {
        // A null list and an empty list both skip the dialog and go to checkout.
        if (upsellInfos != null && upsellInfos.isNotEmpty()) {
            setUpAndDisplayUpsell(upsellInfos, serviceMethod)
        } else {
            fragment.navigateToCheckoutActivity()
        }
    }

    private fun setUpAndDisplayUpsell(
        upsellInList: List<UpsellInfo>,
        serviceMethod: UpsellUtil.UpsellServiceType?
    ) {
        session.getUpsellStatus().setUpsellDisplayed(true)

        // Only the first entry decides the upsell type; the whole list still goes to the dialog.
        val upsell = upsellInList[0]
        val upsellType =
            fragment.upsellHelper.determineUpsellType(session.getStoreProfile().upSellCouponProducts, session.orderProducts, upsell.variantCode)
        // Type 2 always passes false for the plastics flag, so showPlasticsMsgInUpsell runs only
        // for other types, and only they get the edited descriptions.
        if (upsellType == 2) {
            val upsellDialog = UpsellDialog.newInstance(
                2,
                serviceMethod,
                upsellInList,
                false
            )
            upsellDialog.show(fragment.childFragmentManager, UpsellDialog.TAG)
        } else {
            UpsellDialog.newInstance(
                upsellType,
                serviceMethod,
                upsellInList,
                showPlasticsMsgInUpsell(upsellInList)
            ).show(fragment.childFragmentManager, UpsellDialog.TAG)
        }

        AnalyticsUtil.postUpsellDisplayed(
            upsellType,
            session.getStoreProfile().storeId,
            upsellInList
        )
    }

    /**
     * Returns true only when the store is flagged for single-use plastics and at least one upsell
     * product has a plastic-tagged category and non-empty default sides. It appends the message to
     * those UpsellInfo descriptions in place, so a second call on the same list appends it again.
     */
    private fun showPlasticsMsgInUpsell(upsellInList: List<UpsellInfo>): Boolean {
        if (!session.getStoreProfile().isSingleUsePlastic) {
            return false
        }

        var showPlasticsMsg = false
        for (upsell in upsellInList) {
            val category = fragment.menuHelper.getCategoryForProduct(upsell.productCode)

            // Products with no category are skipped rather than failing.
            if (category == null) {
                continue
            }
            val tags = category.tags
            if (tags != null && tags.isSingleUsePlastic) {
                val upsellSides =
                    DominosSDK.getManagerFactory().getMenuManager(session)
                        .getDefaultSidesForProduct(upsell.productCode)

                if (upsellSides != null && upsellSides.isNotEmpty()) {
                    // shortDescription is appended only when present, while description is always
                    // appended.
                    if (upsell.shortDescription != null) {
                        upsell.shortDescription += fragment.getString(R.string.upsell_plastics_msg)
                    }
                    upsell.description += fragment.getString(R.string.upsell_plastics_msg)
                    showPlasticsMsg = true
                }
            }
        }
        return showPlasticsMsg
    }

    private fun upsellProductSelected(upsellInfo: UpsellInfo) {
        val variant: Variant = fragment.menuHelper.getVariant(upsellInfo.variantCode)
        val product: Product = fragment.menuHelper.getProductFromProductCode(variant.productCode)
        upsellProductName = ProductUtil.getProductName(
            variant,
            product
        )
        // A non-blank coupon id makes the upsell a coupon, added through the view model; otherwise
        // a plain product line is added.
        if (StringUtil.isNotBlank(upsellInfo.couponId)) {
            fragment.viewModel.addCouponToOrder(
                session, fragment.cartHelper, upsellInfo.couponId, true
            )
        } else {
            addUpsellProductToOrder(upsellInfo)
        }
    }

    fun loadWaterfallUpsell() {
        // The error string is passed in for the view model to report on failure; the result
        // arrives through the upsellList observer.
        upsellViewModel.loadWaterfallUpsell(session, fragment.upsellHelper, fragment.getString(R.string.error_loading_product_nutrition))
    }

    fun getUpsellInfoName(): String? {
        return upsellInfoName
    }

    fun getUpsellProductName(): String? {
        return upsellProductName
    }

    fun setUpsellInfoName(upsellInfoName: String?) {
        this.upsellInfoName = upsellInfoName
    }

    fun setUpsellProductName(upsellProductName: String?) {
        this.upsellProductName = upsellProductName
    }


}
