/*
 * Runs the product builder screen. The view model is built lazily from the wizard helper's current
 * product line. The two bottom buttons are wired to the add-to-order delegate, and the banner,
 * combo and UI-init delegates are created once the layout is set. Upsell and no-cheese dialogs
 * call back through the listener methods, which record any rejection in the session's upsell
 * status and then pass the current product to the add-to-order delegate. onAfterViews must run
 * before any button click or dialog callback, since those read addProductToOrderDelegate, a
 * lateinit field assigned there.
 */
package com.bralenor.product.builder

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.product.builder.dialog.CheeseUpsellDialog
import com.bralenor.product.builder.dialog.NoCheeseNoSauceDialogFragment
import com.bralenor.product.builder.dialog.PizzaUpsellDialog
import com.bralenor.product.builder.dialog.RanchUpsellDialog
import com.bralenor.product.builder.viewmodel.ProductBuilderViewModel
import com.bralenor.product.common.ProductBaseActivity
import com.bralenor.utils.ProductUtil

@SuppressLint("SourceLockedOrientationActivity")
class ProductBuilderActivity : ProductBaseActivity(),
    NoCheeseNoSauceDialogFragment.NoCheeseNoSauceListener,
    PizzaUpsellDialog.SpecialtyPizzaToppingsUpsellListener,
    CheeseUpsellDialog.CheeseUpsellListener, RanchUpsellDialog.RanchUpsellListener {

    var isEditMode: Boolean = false
    private lateinit var addProductToOrderDelegate: AddProductToOrderDelegate
    /**
     * Created on first access. Reading pageName, as the page-view tracking in onAfterViews does,
     * forces it, so productWizardHelper.productLine must already be set by then.
     */
    val viewModel: ProductBuilderViewModel by lazy { createViewModel() }
    val pageName: String by lazy { AnalyticsUtil.getDetailsPageName(viewModel.orderProduct, viewModel.product) }

    val mainLayoutToAdd: LinearLayout by lazy {
        findViewById(R.id.product_builder_container)
    }
    lateinit var dipsTwistsComboDelegate: DipsTwistsComboDelegate

    /**
     * Lets callers check whether onAfterViews has assigned the combo delegate, since reading an
     * unassigned lateinit field throws.
     */
    val isDipsTwistsComboDelegateIsInitialized: Boolean
        get() = this::dipsTwistsComboDelegate.isInitialized

    /**
     * Clears the wizard's selected size on back press, swallows any exception from that, and
     * returns true in every case.
     */
    private fun handleOnBackPress() : Boolean {
        try {
            productWizardHelper.setSize(null)
        } catch (e : Exception) {

        }
        return true
    }

    /**
     * Resolves product, flavor and size from the product line's variant code and seeds the view
     * model with them. Because this runs inside a lazy, initialization happens once per activity
     * instance, even when the store hands back an instance it already holds.
     */
    private fun createViewModel(): ProductBuilderViewModel {
        return productWizardHelper.productLine.run {
            val product = menuHelper.getProductFromVariantCode(variantCode)
            val detailsFlavor = menuHelper.getFlavor(variantCode)
            val size = menuHelper.getSizeFromVariantCode(variantCode, product.productType)

            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ProductBuilderViewModel::class]
                .apply { initializeViewModelWithData(this@run, product, detailsFlavor, size) }
        }
    }

    private fun setUpToolBarAndBottomAction() {
        setUpToolBar(R.drawable.ic_action_clear)
        // Priority order: edit mode wins, then a coupon wizard that is not the loyalty coupon
        // wizard, then the default text. For example, edit mode inside a coupon wizard still shows
        // save_changes.
        val resID =
            if (productWizardHelper.isEditMode) R.string.save_changes
            else if(productWizardHelper.isFromCouponWizard && !productWizardHelper.isFromLoyaltyProductCouponWizard) R.string.add_order_with_price
            else R.string.add_to_order_text

        isEditMode = productWizardHelper.isEditMode
        // Both buttons get the same label; addProductToOrder receives true only from the
        // add-and-checkout button.
        findViewById<Button>(R.id.add_and_checkout).run {
            setText(resID)
            setOnClickListener { addProductToOrderDelegate.addProductToOrder(true) }
        }
        findViewById<Button>(R.id.add_to_order).run {
            setText(resID)
            setOnClickListener { addProductToOrderDelegate.addProductToOrder(false) }
        }
    }

    override fun onAfterViews() {
        // The layout must be set before any findViewById below, including the lazy
        // mainLayoutToAdd.
        setContentView(R.layout.activity_product_builder)
        onBackPresOverride { handleOnBackPress() }
        setUpToolBarAndBottomAction()
        Analytics.trackPageView(
            Analytics.Builder(pageName)
                .build()
        )
        // Created only for its side effects; no reference is kept.
        TopInfoBannerDelegate(this)
        // The click listeners set earlier read this field only when clicked, so it just has to be
        // assigned before the first tap.
        addProductToOrderDelegate = AddProductToOrderDelegate(this)
        dipsTwistsComboDelegate = DipsTwistsComboDelegate(this)
        ProductBuilderUIInitDelegate(this)
        val nestedScrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        val childLayout = findViewById<LinearLayout>(R.id.layout_for_child)
        // Posted so the starting height is read after the first layout pass. When a later layout
        // changes the child's height, the view scrolls by the difference: growing from 800 to 950
        // scrolls down 150 and makes 950 the new baseline.
        childLayout.post {
            var previousHeight = childLayout.measuredHeight

            childLayout.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                val currentHeight = view.measuredHeight
                val heightDiff = currentHeight - previousHeight
                if (heightDiff != 0) {
                    nestedScrollView.scrollBy(0, heightDiff)
                    previousHeight = view.measuredHeight
                }
            }
        }

        AnalyticsUtil.postProductDetails(menuHelper.getFoodCategory(viewModel.product.productType), viewModel.product.name, viewModel.product.code)
    }

    /**
     * A dismissal adds the product unchanged and sets no rejection flag.
     */
    override fun onToppingUpsellDismissed() {
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    override fun onToppingAdded(topping: Topping) {
        productWizardHelper.setSpecialtyToppingUpsell(topping)
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    /**
     * The rejection is stored in the session so it outlives this screen; the product is then added
     * as is.
     */
    override fun onToppingUpsellRejected() {
        session.upsellStatus.isUserRejectedSpecialtyTopping = true
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    override fun onCheeseAdded() {
        productWizardHelper.setExtraCheese()
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    override fun onCheeseDismissed() {
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    override fun onCheeseRejected() {
        val orderProduct = session.orderProduct
        // Build-your-own pizzas keep a separate rejection flag from other products.
        if (ProductUtil.isBuildYourOwnPizza(menuHelper.getProductFromVariantCode(orderProduct.variantCode))) {
            session.upsellStatus.isUserRejectedBYOPExtraCheese = true
        } else {
            session.upsellStatus.isUserRejectedExtraCheese = true
        }
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    override fun onRanchRejected() {
        session.upsellStatus.isUserRejectedRanchUpsell = true
        addProductToOrderDelegate.addCurrentProductToOrder()
    }

    /**
     * The current product is added first, then the chosen ranch product.
     */
    override fun onAddRanch(product: Product) {
        addProductToOrderDelegate.addCurrentProductToOrder()
        addProductToOrderDelegate.addRanchUpsellProductToOrder(product)
    }

    override fun onNoCheeseSauceAddProductClicked() {
        // Goes through addProductRequest with the view model's orderProduct rather than
        // addCurrentProductToOrder.
        addProductToOrderDelegate.addProductRequest(viewModel.orderProduct)
    }

    override fun onHomeButtonClicked() {
        val product = productWizardHelper.productLine
        // The Home tap is tracked only when a product line exists, but the screen finishes either
        // way.
        if (product != null) {
            Analytics.trackEvent(Analytics.Builder(AnalyticsUtil.getDetailsPageName(product, menuHelper.getProductFromVariantCode(product.variantCode))).eventName("Home").eventAction("Tap").build())
        }
        finish()
    }


}
