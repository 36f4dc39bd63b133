/*
 * Shows one row per distinct flavor among the product's current variants, ordered by the menu's
 * flavor sort sequence, and sends a tapped flavor on to size selection, a default-size screen or
 * the product builder. onAfterViews builds the list, shows an optional coupon surcharge message
 * and wires a FlavorViewModel whose status can reveal a gluten-free crust panel or, once that
 * coupon loads, pick the gluten-free variant and finish. The first NinaPartialProduct in
 * domProductHelper is shared state: a selection writes its flavor, onResume clears it, and back
 * press either restores it from the edited line or clears the partial products.
 */
package com.bralenor.product.flavor

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.extension.nina.model.NinaPartialProduct
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.common.ProductBaseActivity
import com.bralenor.product.common.VariantListAdapter
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.ProductUtil
import java.util.ArrayList
import java.util.HashMap

/**
 * Screen listing the flavors of the current product.
 */
class FlavorListActivity : ProductBaseActivity() {

    /**
     * Assigned in onAfterViews; the status observer reads glutenFreeCrustVariant from it.
     */
    private lateinit var mViewModel: FlavorViewModel

    override fun onAfterViews() {
        setContentView(R.layout.flavor_activity)
        onBackPresOverride { handleOnBackPress() }
        val listView = findViewById<ListView>(R.id.flavorList)
        val adapter = VariantListAdapter(this, menuHelper)
        val variants = productWizardHelper.currentVariants
        // The removals and the sort below work on this new ArrayList, not on the list returned by
        // currentVariants.
        val variantsCopy: MutableList<Variant> = ArrayList(variants)

        // remove duplicates, as only flavors are shown in this screen
        val map: MutableMap<String?, Any?> = HashMap()
        // The map serves as a set of seen flavor codes, with null values, so the first variant of
        // each flavor is kept: codes A, B, A become A, B. A null flavorCode is also a single key,
        // since HashMap accepts null keys.
        val variantIterator = variantsCopy.iterator()
        while (variantIterator.hasNext()) {
            val variant = variantIterator.next()
            if (!map.containsKey(variant!!.flavorCode)) {
                map[variant.flavorCode] = null
            } else {
                // Removing through the iterator is what lets the list shrink during the loop
                // without a ConcurrentModificationException.
                variantIterator.remove()
            }
        }

        setUpToolBar(R.drawable.ic_dps_navigation_close, getString(titleRes))

        //sort flavour based on sort sequence
        variantsCopy.sortWith { left: Variant?, right: Variant? ->
            val flavor1 = menuHelper.getFlavor(left!!)
            val flavor2 = menuHelper.getFlavor(right!!)
            if (flavor1 != null && flavor2 != null) {
                // Ascending by sortSeq: sequences 3 and 1 give 2, so the variant with sequence 1
                // comes first.
                return@sortWith flavor1.sortSeq.toInt() - flavor2.sortSeq.toInt()
            }
            // When either flavor lookup returns null the pair counts as equal.
            0
        }

        adapter.variantList = variantsCopy
        adapter.showFlavorOnly = true
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
                val selected = adapter.getItem(i)
                // Each row stands for a single flavor, so the tapped variant carries that flavor's
                // code onward.
                navigateAfterSizeSelected(selected)
            }
        val warningMessage = ConfigUtil.getCouponExtraChargeMessage(session)
        if (StringUtil.isNotBlank(warningMessage)) {
            findViewById<TextView>(R.id.extra_charge_message_view).apply {
                visibility = View.VISIBLE
                text = warningMessage
            }
        }

        // The factory ignores modelClass and always builds a FlavorViewModel from the session,
        // cast to the requested type.
        val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FlavorViewModel(session) as T
            }
        }
        mViewModel = ViewModelProvider(this, viewModelFactory).get(FlavorViewModel::class.java)
        // When the gluten-free coupon has loaded, the result is set to RESULT_OK, the view model's
        // gluten-free variant is navigated to, and this screen closes.
        mViewModel.status.observe(this) { status: FlavorViewModel.Status ->
            if (status == FlavorViewModel.Status.SHOW_GLUTEN_FREE_CRUST_VIEW) {
                setupGlutenFreeLoyaltyView()
            } else if (status == FlavorViewModel.Status.GLUTEN_FREE_COUPON_LOADED) {
                setResult(RESULT_OK)
                navigateAfterSizeSelected(mViewModel.glutenFreeCrustVariant!!)
                finish()
            }
        }
        // FAILED hides the spinner and also shows a long toast; any other status is ignored.
        mViewModel.loadingData.observe(this) { status: LoadingDataStatus ->
            when (status) {
                LoadingDataStatus.SUCCESS -> {
                    hideLoading()
                }
                LoadingDataStatus.IN_PROGRESS -> {
                    showLoading()
                }
                LoadingDataStatus.FAILED -> {
                    hideLoading()
                    Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
        // Runs after both observers are attached; its outcome arrives through the status observer.
        mViewModel.getGlutenFreeCrustViewStatus()
    }

    /**
     * A product that is a pizza gets the pizza title even if it would also match the
     * bread-and-dips check.
     */
    private val titleRes: Int
        get() {
            if (ProductUtil.isPizza(productWizardHelper.product)) {
                return R.string.get_pizza_title
            } else if (ProductUtil.isBreadDipsCombo(productWizardHelper.product)) {
                return R.string.get_bread_title
            }
            return R.string.get_flavor_title
        }

    /**
     * The analytics event is sent only when the page name is not blank and the menu knows the
     * variant's flavor.
     */
    private fun navigateAfterSizeSelected(selected: Variant) {
        //track event for the selected flavor
        val pageName = AnalyticsUtil.getFlavorPageName(productWizardHelper.product)
        if (StringUtil.isNotBlank(pageName)) {
            val flavor = menuHelper.getFlavor(selected)
            if (flavor != null) {
                Analytics.trackEvent(Analytics.Builder(pageName).eventName(flavor.name).build())
            }
        }
        try {
            // If setFlavor throws InvalidFlavorException the rest of the block is skipped, so only
            // a log entry is written and no screen is started.
            productWizardHelper.setFlavor(selected.flavorCode)
            if (domProductHelper.ninaPartialProducts.isNotEmpty()) {
                (domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).flavor =
                    selected.flavorCode
            }
            var intent: Intent
            intent =
                if (productWizardHelper.hasSizes() && productWizardHelper.currentVariants.size > 1) {
                    if (!productWizardHelper.isFromCouponWizard()
                        && !productWizardHelper.isEditMode
                        && ProductUtil.isPizza(productWizardHelper.product)
                    ) {
                        // A pizza outside the coupon wizard and outside edit mode goes to the
                        // default-size intent; the next branch does the same for a build-your-own
                        // pizza on a coupon that CouponUtil.isMOREflationCoupon accepts.
                        getIntentForDefaultSize(ProductWizardHelper.DefaultType.PIZZA, TAG)
                    } else if (productWizardHelper.isFromCouponWizard()
                        && CouponUtil.isMOREflationCoupon(
                            session.couponLine.couponCode
                        ) && !productWizardHelper.isEditMode
                        && ProductUtil.isBuildYourOwnPizza(productWizardHelper.product)
                    ) {
                        getIntentForDefaultSize(ProductWizardHelper.DefaultType.PIZZA, TAG)
                    } else {
                        Intent(this, SizeListActivity::class.java)
                    }
                } else {
                    Intent(this, ProductBuilderActivity::class.java)
                }
            // On default size and crust this screen is finished before the next one starts, so
            // back does not return here.
            if (productWizardHelper.isOnDefaultSizeAndCrust) {
                finish()
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ProductWizardHelper.InvalidFlavorException) {
            LogUtil.e(TAG, e.stackTrace.toString())
        }
    }

    /**
     * Always returns true, so the back press counts as handled here.
     */
    private fun handleOnBackPress(): Boolean {
        val pageName = AnalyticsUtil.getFlavorPageName(productWizardHelper.product)
        if (StringUtil.isNotBlank(pageName)) {
            Analytics.trackBackButtonEvent(pageName)
        }
        // In restore mode the edited line is put back and the first partial product's variant,
        // flavor and size are reset from it; the size is set only when the lookup finds one.
        if (productWizardHelper.isRestoreMode) {
            val orig = productWizardHelper.productLineInEdit
            productWizardHelper.replaceProductLine(orig)
            // Reset Variant Value to pre-edit state
            (domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).variant =
                orig!!.variantCode
            (domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).flavor =
                menuHelper.getFlavor(orig.variantCode).code
            val size = menuHelper.getSizeFromVariantCode(
                orig.variantCode, menuHelper.getProductFromVariantCode(
                    orig.variantCode
                )
                    .productType
            )
            if (size != null) {
                (domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).size = size.code
            }
        } else if (!domProductHelper.ninaPartialProducts.isEmpty()) {
            domProductHelper.clearPartialProductsResetProductController()
        }
        // CLEAR_TOP returns to an existing builder screen instead of stacking a new one.
        if (productWizardHelper.isOnDefaultSizeAndCrust) {
            val intent = Intent(this, ProductBuilderActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT,
            )
            startActivity(intent)
        }
        return true
    }

    override fun onHomeButtonClicked() {
        onBackPressed()
    }

    /**
     * Each time the screen is shown the partial product's flavor is cleared so no earlier choice
     * stays set; its size is kept only inside the partial wizard.
     */
    override fun onResume() {
        super.onResume()
        if (!domProductHelper.ninaPartialProducts.isEmpty()) {
            (domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).flavor = null
            if (!productWizardHelper.isFromPartialWizard) {
                (domProductHelper.ninaPartialProducts[0] as NinaPartialProduct).size = null
            }
        }
    }

    /**
     * The crust-flavors analytics event is built only when a product is present.
     */
    override fun onStart() {
        super.onStart()
        if (productWizardHelper.product != null) {
            AnalyticsUtil.buildCrustFlavorsEvent(
                productWizardHelper.product.productType,
                productWizardHelper.product.name, productWizardHelper.product.code,
            )
        }
    }

    /**
     * The click goes to the view model, which can then emit GLUTEN_FREE_COUPON_LOADED and end this
     * screen.
     */
    private fun setupGlutenFreeLoyaltyView() {
        val infoContainer = findViewById<View>(R.id.tv_gluten_free_crust_info_container)
        infoContainer.visibility = View.VISIBLE
        infoContainer.setOnClickListener { mViewModel.onGlutenFreeCrustClicked() }
    }

    companion object {
        private const val TAG = "FlavorListActivity"
    }
}
