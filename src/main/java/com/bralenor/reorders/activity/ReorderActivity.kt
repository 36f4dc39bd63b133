/*
 * Shows a customer's past orders, either as one recent-orders list or as two tabs (recent orders
 * and previously ordered items), and moves the user on once a reorder is created or the cart
 * button is tapped. ReorderViewModel reports the progress of rebuilding an order. On success, a
 * product swap alert may appear once per order id, and handleNavigation then opens the cart if the
 * store is open or OrderTimingActivity if not. Errors, and a ReorderInfo that carries an
 * alertType, are shown through SimpleAlertDialog, whose neutral button either calls the store or
 * resumes navigation. MenuViewModel supplies the cart count and the go-to-cart event. onAfterViews
 * sets the content view before the setup helpers look up views, so they must run after it.
 */
package com.bralenor.reorders.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bralenor.R
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.common.kt.permission.CallStorePermission
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.product.menu.fragment.MenuPOIFragment
import com.bralenor.product.menu.viewmodel.MenuViewModel
import com.bralenor.reorders.fragment.RecentOrdersFragment
import com.bralenor.reorders.model.ReorderInfo
import com.bralenor.reorders.viewmodel.ReorderViewModel
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.ViewUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.ToolBarView
import com.google.android.material.tabs.TabLayout

/**
 * The activity is its own SimpleAlertDialog listener, so every dialog it shows reports its button
 * taps to the onSimpleAlert methods below.
 */
class ReorderActivity : SessionBaseActivity(), SimpleAlertDialog.OnAlertDialogListener {
    /**
     * Holds the ReorderInfo passed to openActivity, or null when no extra was given. Its showPoi
     * flag picks the layout, and its alertType decides whether the cart button shows an alert or
     * navigates.
     */
    private var orderData: ReorderInfo? = null

    private val reorderViewModel: ReorderViewModel by viewModels()
    private val menuViewModel: MenuViewModel by viewModels()

    private lateinit var tabLayout: TabLayout

    /**
     * Only RESULT_ACTIVITY_FINISHED from OrderTimingActivity closes this screen; cancelling or any
     * other code leaves the user here to pick again.
     */
    private val orderTimingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == ActivityConstant.RESULT_ACTIVITY_FINISHED) {
                finish()
            }
        }

    private fun handleCreateOrderError(reorderInfo: ReorderInfo) {
        // Requires alertType to be set. alertExtra feeds the alert text and is also stored as
        // dialog data, which the neutral button handler later casts to String for store-offline
        // alerts.
        val alertData = reorderInfo.alertType!!
        val alertInfo = AlertHelper.createAlertInfo(alertData, reorderInfo.alertExtra, this)

        val alertDialog = SimpleAlertDialog.newInstance(alertInfo, reorderInfo.alertType, null)
        alertDialog.setData(reorderInfo.alertExtra)

        alertDialog
            .setOnAlertDialogListener(this@ReorderActivity)
            .show(supportFragmentManager, SimpleAlertDialog::class.java.simpleName)
    }

    private fun handleCreateOrderResponse(
        isStoreOpen: Boolean,
        historicalOrder: HistoricalOrder,
    ) {
        // A null result means the order has no swap message. Otherwise first and second become the
        // alert's extras.
        val productSwapMessage =
            OrderUtil.getProductSwapMessage(
                historicalOrder.orderMessages,
                session.applicationConfiguration,
            )
        // The order of the && matters: the shown-check records the order id as a side effect, so
        // it runs only when a swap message exists. When the alert is shown, navigation waits until
        // its neutral button is tapped.
        if (productSwapMessage != null && !hasProductRemovedAlertBeenShown(historicalOrder.orderId)) {
            val alertInfo =
                AlertHelper.createAlertInfo(
                    AlertType.PRODUCT_SWAP_MESSAGE,
                    productSwapMessage.first,
                    productSwapMessage.second,
                    this,
                )
            val alertDialog =
                SimpleAlertDialog.newInstance(alertInfo, AlertType.PRODUCT_SWAP_MESSAGE, null)
            alertDialog
                .setOnAlertDialogListener(this)
                .show(supportFragmentManager, SimpleAlertDialog::class.java.simpleName)
        } else {
            handleNavigation(isStoreOpen)
        }
    }

    private fun handleNavigation(isStoreOpen: Boolean) {
        if (isStoreOpen) {
            navigateToCart()
        } else {
            // The result comes back to orderTimingLauncher, which closes this screen only on
            // RESULT_ACTIVITY_FINISHED.
            orderTimingLauncher.launch(Intent(this, OrderTimingActivity::class.java), null)
        }
    }

    /**
     * Works as a check-and-mark on the session list. For order "A", the first call adds "A" and
     * returns false, so the alert shows; every later call returns true, so the alert is skipped.
     */
    private fun hasProductRemovedAlertBeenShown(orderId: String): Boolean {
        if (session.historicalOrderProductRemovedAlertList.contains(orderId)) {
            return true
        }
        session.historicalOrderProductRemovedAlertList.add(orderId)
        return false
    }

    private fun navigateToCart() {
        val cartIntent = Intent(this, CartMainActivity::class.java)
        startActivity(cartIntent)
        // Finishing here means Back from the cart does not return to this screen.
        finish()
    }

    override fun onAfterViews() {
        Analytics.trackPageView(
            Analytics.Builder("Your Orders").build(),
        )
        setContentView(R.layout.activity_reorder_container)

        orderData = intent.getParcelableExtra(EXTRA_DATA)
        // showPoi false forces the single recent-orders list and hides the tabs, whether or not
        // the customer is eligible.
        if (orderData != null && !orderData!!.showPoi) {
            findViewById<View>(R.id.reorder_ab_ll_tab_view).setViewGone()
            findViewById<View>(R.id.reorder_ab_recent_fl).setViewVisible()
            // After recreation the fragment manager restores the existing fragment, so this check
            // keeps a second RecentOrdersFragment from being added.
            if (supportFragmentManager.findFragmentById(R.id.reorder_ab_recent_fl) == null) {
                supportFragmentManager.beginTransaction().apply {
                    add(
                        R.id.reorder_ab_recent_fl,
                        RecentOrdersFragment(),
                    )
                    commit()
                }
            }
            setupViewModel()
            setUpToolBar()
        } else {
            // Reached with no extra or with showPoi true. The two tabs appear only for customers
            // eligible for previously ordered items; everyone else gets the single list.
            if (menuViewModel.isCustomerEligibleForPreviouslyOrderedItems(session)) {
                setupViewPager()
                setupViewModel()
                setUpToolBar()
            } else {
                findViewById<View>(R.id.reorder_ab_ll_tab_view).setViewGone()
                findViewById<View>(R.id.reorder_ab_recent_fl).setViewVisible()
                if (supportFragmentManager.findFragmentById(R.id.reorder_ab_recent_fl) == null) {
                    supportFragmentManager.beginTransaction().apply {
                        add(
                            R.id.reorder_ab_recent_fl,
                            RecentOrdersFragment(),
                        )
                        commit()
                    }
                }

                setupViewModel()
                setUpToolBar()
            }
        }
    }

    private fun setUpToolBar() {
        val toolBarView = findViewById<ToolBarView>(R.id.itemToolBarView)
        toolBarView.setHomeClickListener(
            object : ToolBarView.OnHomeButtonClickListener {
                override fun onHomeButtonClicked() {
                    Analytics.trackEvent(Analytics.Builder("Your Orders", "Back", "Tap").build())
                    // Clears any added POI before going home, as onBackPressed does, but reads the
                    // session from the toolbar view.
                    menuViewModel.removeAddedPOIIfAny(toolBarView.session)
                    HomeActivity.openActivity(this@ReorderActivity)
                    finish()
                }
            },
        )
        toolBarView.setToolbar(
            resources.getString(R.string.text_title_reorder),
            R.drawable.ic_arrow_back,
            true,
            toolBarView.resources.getColor(R.color.ico_text),
        )
        toolBarView.setUpCartButtonRight(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val analyticsBuilder =
                        Analytics.Builder("Your Orders")
                            .eventName(String.format("Cart - %s Items Added", menuViewModel.poiProductCounts))
                            .eventAction("Tap")
                    Analytics.trackEvent(analyticsBuilder.build())
                    menuViewModel.onGoToCartSelected()
                }
            },
        )

        // A count that isn't numeric becomes null through toIntOrNull and is passed on as null.
        menuViewModel.productCountData.observe(this) { productCount ->
            toolBarView.updateCartButtonRight(productCount.toIntOrNull())
        }
    }

    private fun setupViewModel() {
        // Each emission pairs a status with a ReorderInfo. Any status other than SUCCESS or
        // IN_PROGRESS counts as an error and expects second to be non-null.
        reorderViewModel.createNewOrderFromHistoricalOrder.observe(this) { result ->
            when (result.first) {
                LoadingDataStatus.SUCCESS -> {
                    hideLoading()
                    handleCreateOrderResponse(session.storeProfile.isOpen, result.second!!.historicalOrder)
                }
                LoadingDataStatus.IN_PROGRESS -> {
                    showLoading()
                }
                else -> {
                    hideLoading()
                    handleCreateOrderError(result.second!!)
                }
            }
        }
        menuViewModel.apply {
            // Seeds the cart badge from the products already in the session order before any
            // updates arrive.
            showProductCount(session.orderProducts)
            goTOCartData.observe(
                this@ReorderActivity,
                androidx.lifecycle.Observer<Boolean> { eventData ->
                    if (eventData) {
                        // While orderData carries an alert, every cart tap shows that alert again
                        // instead of navigating.
                        if (orderData != null && orderData!!.alertType != null) {
                            handleCreateOrderError(orderData!!)
                        } else {
                            handleNavigation(session.storeProfile.isOpen)
                        }
                    }
                },
            )
        }
    }

    private fun setupViewPager() {
        val tabsViewPager = findViewById<ViewPager>(R.id.tabsViewPager)
        // A limit of TAB_COUNT keeps both pages alive when switching, so neither tab's fragment is
        // torn down.
        tabsViewPager.offscreenPageLimit = TAB_COUNT
        tabsViewPager.adapter = ReordersTabsAdapter()

        tabLayout = (findViewById<TabLayout>(R.id.tabLayout)).apply {
            setupWithViewPager(tabsViewPager)
            ViewUtil.addDividerToTabs(this)
            // setupWithViewPager builds one tab per adapter page, so indices 0 and 1 exist. The
            // titles are set afterward because the adapter supplies no page titles.
            getTabAt(RECENT_ORDERS_TAB_INDEX)!!.text = getString(R.string.recent_orders)
            getTabAt(PREVIOUS_ITEMS_TAB_INDEX)!!.text = getString(R.string.previous_orders)
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        Analytics.trackEvent(
                            Analytics.Builder(
                                "Your Orders",
                                if (tab.position == RECENT_ORDERS_TAB_INDEX) "Recent Orders" else "Previous Items",
                                "Tap",
                            ).build(),
                        )
                    }

                    // Only selection is tracked; unselect and reselect do nothing.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                },
            )
        }
    }

    override fun onBackPressed() {
        // Removes any added POI before leaving, then lets the default back handling finish the
        // activity rather than opening HomeActivity.
        menuViewModel.removeAddedPOIIfAny(session)
        Analytics.trackEvent(
            Analytics
                .Builder("Your Orders", "Back", "Tap")
                .build(),
        )
        super.onBackPressed()
    }

    /**
     * Dismissing an alert, or tapping its negative or positive button, takes no action on this
     * screen; only the neutral button does something.
     */
    override fun onSimpleAlertDismissed(
        alertType: AlertType?,
        data: Any?,
    ) {
    }

    override fun onSimpleAlertNegativeButtonClicked(
        alertType: AlertType?,
        data: Any?,
    ) {
    }

    override fun onSimpleAlertNeutralButtonClicked(
        alertType: AlertType?,
        data: Any?,
    ) {
        alertType?.let {
            when (it) {
                AlertType.STORE_DELIVERY_OFFLINE,
                AlertType.STORE_CARRYOUT_OFFLINE,
                AlertType.STORE_DELIVERY_UNAVAILABLE,
                AlertType.STORE_CARRYOUT_UNAVAILABLE,
                -> {
                    // data is the alertExtra set in handleCreateOrderError; the cast assumes it is
                    // a String for these four alert types.
                    CallStorePermission(this, data as String).checkPermissionAndMakeStoreCall()
                }
                AlertType.PRODUCT_SWAP_MESSAGE -> {
                    // Continues the flow that the swap alert paused in handleCreateOrderResponse.
                    handleNavigation(session.storeProfile.isOpen)
                }
                else -> {
                }
            }
        }
    }

    override fun onSimpleAlertPositiveButtonClicked(
        alertType: AlertType?,
        data: Any?,
    ) {
    }

    companion object {
        /**
         * The intent extra key for the ReorderInfo, shared by openActivity and onAfterViews.
         */
        private const val EXTRA_DATA = "com.bralenor.reorders.activity.extra_data"
        private const val RECENT_ORDERS_TAB_INDEX = 0
        private const val PREVIOUS_ITEMS_TAB_INDEX = 1
        private const val TAB_COUNT = 2

        fun openActivity(
            context: Context,
            extraData: ReorderInfo?,
        ) {
            val intent =
                Intent(context, ReorderActivity::class.java).apply {
                    // With a null extraData no extra is added, so orderData stays null and the
                    // eligibility check chooses the layout.
                    extraData?.let {
                        putExtra(EXTRA_DATA, it)
                    }
                }
            context.startActivity(intent)
        }
    }

    @SuppressLint("WrongConstant")
    private inner class ReordersTabsAdapter :
        FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return TAB_COUNT
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 gives the recent orders list, and any other position gives
            // MenuPOIFragment created with true.
            return when (position) {
                RECENT_ORDERS_TAB_INDEX -> RecentOrdersFragment()
                else -> MenuPOIFragment.newInstance(true)
            }
        }
    }
}
