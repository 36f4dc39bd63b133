/*
 * Lists a customer's recent build-your-own pizzas and lets them reorder one or start a new pizza,
 * either as a normal menu order or inside a coupon wizard flow. onAfterViews sets the layout and
 * starts loading through the view model. Once the status leaves IN_PROGRESS, setUp adds two
 * RecentOrdersView sections, ordered by the remote A/B experience. Those views call back through
 * RecentOrdersView.Listener: a chosen pizza either goes into the session order with a return to
 * the menu, or is passed through OrderHandler before the coupon wizard reopens.
 */
package com.bralenor.product.menu.activites

import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.e_2
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bralenor.R
import com.bralenor.activities.CouponWizardActivity
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.factory.Factory
import com.bralenor.helper.DomProductHelper
import com.bralenor.product.common.ProductBaseActivity
import com.bralenor.product.flavor.FlavorListActivity
import com.bralenor.product.menu.view.RecentOrdersView
import com.bralenor.product.menu.viewmodel.RecentBuildYourPizzaViewModel
import com.bralenor.utils.OrderHandler

class RecentBuildYourOwnPizzaActivity : ProductBaseActivity(), RecentOrdersView.Listener {

    /*
     * isExpB method tell to us for particular user UI/UX of the recent pizza screen to be shown to use.
     */
    private val isExpB: Boolean by lazy {
        // Lazy, so this is evaluated once on first access and the chosen layout stays fixed for
        // this activity instance.
        val expBVar = Factory.remoteConfiguration
            .isUserOnThisTestExperience(session, ConfigABTestKey.TEST_RE_PIZZA, ABExperiences.B)
        expBVar
    }

    private val viewModel: RecentBuildYourPizzaViewModel by viewModels()

    /*
     * isCouponWizardFlow used to identify whether coupon wizard flow is oging on or not.
     */
    private val isCouponWizardFlow: Boolean by lazy { productWizardHelper.isFromCouponWizard() }

    override fun onAfterViews() {
        Analytics.trackEvent(Analytics.Builder("Your Recent Pizzas").build())

        setContentView(R.layout.activity_recent_build_your_own_pizzas)
        setUpToolBar(2131231044)
        // Observers are registered after setContentView because setUp looks up the container in
        // this layout.
        initObservers()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        e_2.w("Your Recent Pizzas", "Menu")
    }

    private fun setUp() {
        val container = findViewById<LinearLayout>(R.id.container)

        // Experience B puts the small-image section first and the big-image section second, and
        // the other experience reverses this. In both cases only the small-image view is given the
        // loaded recentPizzas.
        if (isExpB) {
            val oneRecentOrdersView =
                RecentOrdersView(
                    this,
                    isBigImageRecentView = false,
                    isForSelectFlavourOfBYOWizard = isCouponWizardFlow, listener = this
                )

            oneRecentOrdersView.recentPizzas = viewModel.recentBuildYourOwnPizzas
            oneRecentOrdersView.initViews()
            container.addView(oneRecentOrdersView)

            val multiRecentOrdersView =
                RecentOrdersView(
                    this,
                    isBigImageRecentView = true,
                    isForSelectFlavourOfBYOWizard = isCouponWizardFlow,
                    listener = this
                )
            multiRecentOrdersView.initViews()
            container.addView(multiRecentOrdersView)
        } else {
            val multiRecentOrdersView =
                RecentOrdersView(
                    this,
                    isBigImageRecentView = true,
                    isForSelectFlavourOfBYOWizard = isCouponWizardFlow,
                    listener = this
                )
            multiRecentOrdersView.initViews()
            container.addView(multiRecentOrdersView)

            val oneRecentOrdersView =
                RecentOrdersView(
                    this,
                    isBigImageRecentView = false,
                    isForSelectFlavourOfBYOWizard = isCouponWizardFlow,
                    listener = this
                )
            oneRecentOrdersView.recentPizzas = viewModel.recentBuildYourOwnPizzas
            oneRecentOrdersView.initViews()
            container.addView(oneRecentOrdersView)
        }
    }

    private fun initObservers() {
        viewModel.loadRecentBuildYourOwnPizzas(session)
        // Any status other than IN_PROGRESS hides the loader and builds the sections from the view
        // model's current list, and each such emission adds new sections to the container.
        viewModel.loadingRecentPizzas.observe(this, Observer {
            if (it == LoadingDataStatus.IN_PROGRESS) {
                showLoading()
            } else {
                hideLoading()
                setUp()
            }
        })
    }

    /**
     * index is a position in the view model's recentBuildYourOwnPizzas, the list handed to the
     * small-image section. In the coupon flow the pizza becomes the session's single current
     * product, which addRecentPizzaToCoupon reads; otherwise it is appended to the order's
     * products.
     */
    override fun onAddToOrderCouponClicked(index: Int) {
        if (isCouponWizardFlow)
            session.orderProduct = viewModel.recentBuildYourOwnPizzas[index] as OrderProduct
        else session.orderProducts.add(viewModel.recentBuildYourOwnPizzas[index])

        if (isCouponWizardFlow) {
            //1. Add current product for coupon to Session Order Product
            addRecentPizzaToCoupon()
        } else {
            val intent = MenuActivity.getActivityIntent(this)
            // CLEAR_TOP brings an existing menu activity forward and drops the screens above it,
            // and finish closes this screen as well.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    override fun onStartFromScratchClicked() {
        if (isCouponWizardFlow) {
            processAndNavigateToCorrectProductCustomizationScreen()
        } else onBuildYourOwnPizzaSelected()
    }

    private fun onBuildYourOwnPizzaSelected() {
        val product = DominosSDK.getManagerFactory().getMenuManager(session)
            .getProductFromMenu("S_PIZZA")
        val domProductHelper = DomProductHelper(session)
        productWizardHelper.initialize(product)
        domProductHelper.resetCurrentPartialProduct(product)
        productWizardHelper.isCreatedFromMenu = true
        val intent = Intent(this, FlavorListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun processAndNavigateToCorrectProductCustomizationScreen() {
        // The launching intent must carry a Product under EXTRA_PRODUCT_LINE; if it does not, this
        // cast fails.
        val product = intent!!.getSerializableExtra(EXTRA_PRODUCT_LINE) as Product
        productWizardHelper.initialize(product)
        DomProductHelper(session).resetCurrentPartialProduct(product)
        productWizardHelper.isCreatedFromMenu = true
        val intent = Intent(this, FlavorListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /*
     *addRecentPizzaToCoupon responsible for handling situation when customer want to add the recent pizza to the
     * coupon.
     */
    private fun addRecentPizzaToCoupon() {

        val orderProduct = session.orderProduct
        val metaDataId = orderProduct.productId

        val orderProductCopy = OrderProduct(orderProduct)

        val product = menuHelper.getProductFromVariantCode(orderProductCopy.variantCode)

        // Group variants come only from the coupon's first product group, so the coupon needs at
        // least one group.
        productWizardHelper.initialize(
            product, domProductHelper.getGroupVariantsByProduct(
                couponWizardHelper.coupon.productGroups[0] as CouponProductGroup, product
            )
        )
        productWizardHelper.productLine = orderProductCopy
        productWizardHelper.productLineId = metaDataId
        domProductHelper.resetCurrentPartialProduct(product)
        // On success the coupon wizard opens with CLEAR_TOP, so an existing wizard in the task
        // comes back and the screens above it close. On failure nothing happens, and the user
        // stays here.
        OrderHandler.addCurrentProductToOrder(session, true, object : OrderHandler.AddProductToOrderCallback {
            override fun onProductAddedToOrder() {
                val intent = Intent(this@RecentBuildYourOwnPizzaActivity, CouponWizardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

            override fun onProductAddFailure(s: String) {

            }

        })
    }

    companion object {
        /**
         * Key under which callers pass the coupon's Product when opening this screen in the coupon
         * wizard flow.
         */
        const val EXTRA_PRODUCT_LINE = "PRODUCT_LINE"
    }
}
