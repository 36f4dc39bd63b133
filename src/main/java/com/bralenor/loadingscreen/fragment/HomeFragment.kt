/*
 * Runs the app's home screen. It chooses which entry panels are visible (service-method buttons,
 * profiled panel, saved-orders panel) from the customer's profile and order history, fills in
 * promo banners and loyalty widgets, and routes taps into the carryout, delivery, reorder, cart
 * and wallet flows. Taps that need server work go through the activity-scoped HomeViewModel; its
 * LiveData results come back to the on…StatusChanged handlers, which toggle loading and then open
 * a dialog or activity. Dialog outcomes return through childFragmentManager result keys registered
 * in onAfterViews. updateViews runs from onStart and reads lateinit fields that onAfterViews
 * assigns, so those fields must be set first.
 */
package com.bralenor.loadingscreen.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.activities.AddressTypeActivity
import com.bralenor.activities.HotspotActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.SavedAddressActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.cart.bypass.delegate.LocatorByPassDelegate
import com.bralenor.cart.bypass.dialog.ByPassLocatorConfirmationDialog
import com.bralenor.common.kt.BaseActivity
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.common.kt.permission.CallStorePermission
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.ConfigKey
import com.bralenor.dialogs.RemovedProductCouponDialog
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletStatus
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.digitalwallet.model.session.activeOffers
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.fragments.LoyaltyWidgetFragment
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.helper.PreferenceProvider
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.LoadingScreenDelegate
import com.bralenor.loadingscreen.viewmodel.HomeViewModel
import com.bralenor.reorders.activity.ReorderActivity
import com.bralenor.loyalty.view.LoyaltyJoinInfoDialog
import com.bralenor.loyalty.view.LoyaltyNotEnrolledMicroWidget
import com.bralenor.loyalty.view.microwidget.LoyaltyProductsMicroWidgetCompat
import com.bralenor.utils.AlertType
import com.bralenor.utils.AnimationUtil
import com.bralenor.utils.BuildConfigUtil
import com.bralenor.utils.CartUtil
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.LoyaltyBannerView
import com.bralenor.views.home.HomeRedButton

import java.util.Objects

/**
 * The overrides onLoyaltyBannerClick, onTermsAndConditionsTapped and onActivateButtonTapped serve
 * the two implemented interfaces. LoyaltyBannerView and the not-enrolled micro widget receive this
 * fragment as their listener when they are bound.
 */
open class HomeFragment : BaseFragment(), LoyaltyBannerView.LoyaltyBannerListener,
    LoyaltyProductsMicroWidgetCompat.LoyaltyActivationListener {

    /**
     * Set only when the host context implements Listener, and cleared in onDetach. mSignInClicked
     * uses a safe call, so with no host listener that tap only logs analytics.
     */
    private var mListener: Listener? = null

    /**
     * Cached result of the same-named method, refreshed only on the profiled-with-promotion path
     * of updateAppOnBoardingView. setUpTopBanner reads it, so updateViews calls
     * updateAppOnBoardingView before setUpTopBanner.
     */
    private var isEmgPizzaOfferAvailable: Boolean = false

    /**
     * These views are all looked up in onAfterViews. Touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEasyOrderView: LinearLayout
    private lateinit var mSavedOrdersView: LinearLayout
    private lateinit var mServiceMethodView: LinearLayout
    private lateinit var mProfiledView: LinearLayout
    private lateinit var mYourOrders: Button
    private lateinit var mProfiledBannerView: ImageView
    private lateinit var mLocatorByPassDelegate: LocatorByPassDelegate
    private lateinit var mLoyaltyHelper: LoyaltyHelper
    private lateinit var mLoadingScreenDelegate: LoadingScreenDelegate
    private lateinit var mHomeViewModel: HomeViewModel

    /**
     * The argument alone is not enough. A profiled or remembered customer is never treated as
     * first-time, even if newInstance was given true. requireArguments throws if the fragment was
     * created without arguments.
     */
    private fun isFirstTimeUser(): Boolean {
        return (requireArguments().getBoolean(ARG_IS_FIRST_TIME_USER, false)
                && !CustomerUtil.isProfiledCustomer(session) && !CustomerUtil.isCustomerRemembered())
    }

    /**
     * Handler for the "REQUEST" result key. It passes the store's open flag as openCart, so an
     * open store leads to the cart and a closed one leads to order timing.
     */
    private fun onHomeNavigationResult(requestKey: String, result: Bundle) {
        handleNavigation(session.storeProfile.isOpen())
    }

    /**
     * Handler for the LoyaltyWidgetFragment.TAG result key. It recomputes every panel, banner and
     * loyalty view.
     */
    private fun onViewsUpdateResult(requestKey: String, result: Bundle) {
        updateViews()
    }

    /**
     * Handler for the "LoyaltyJoinInfoDialog" result key. Only the loyalty container is rebuilt.
     */
    private fun onLoyaltyViewsResult(requestKey: String, result: Bundle) {
        setLoyaltyViews()
    }

    /**
     * Handler for "REQUEST_KEY_MAKE_CHANGES". The bundle's "RESULT" string may be null, and
     * onLocationByPassConfirmationMakeChange treats null as the create-new-order case.
     */
    private fun onLocationByPassResult(requestKey: String, result: Bundle) {
        onLocationByPassConfirmationMakeChange(result.getString("RESULT"))
    }

    /**
     * Handler for "REQUEST_KEY_CONFIRM". The result bundle is ignored and the cart opens with the
     * back stack cleared above it.
     */
    private fun onCartRequestResult(requestKey: String, result: Bundle) {
        CartMainActivity.openWithClearTop(requireContext())
    }

    /**
     * Page label used by the carryout, delivery and hotspot analytics events. Profiled customers
     * report "Create A New Order" and guests report "Home Page".
     */
    private fun getPageName(): String {
        return if (CustomerUtil.isProfiledCustomer(session))
            "Create A New Order"
        else
            "Home Page"
    }

    // create new order
    fun goToCreateNewOrderView() {
        // Slides from whichever of the profiled and saved-orders panels is showing to the
        // service-method panel. If the profiled panel is hidden, the saved-orders panel is taken
        // as the current one.
        Analytics.trackPageView(Analytics.Builder("Create A New Order", "/create_new_order").build())
        AnimationUtil.transitionToLeft(context, if ((mProfiledView.visibility == View.VISIBLE))
            mProfiledView
        else
            mSavedOrdersView, mServiceMethodView)
    }

    /**
     * isRedeemNow is true from the top redeem banner and false from the awareness wallet taps.
     */
    fun goToDigitalWallet(isRedeemNow: Boolean) {
        DigitalWalletActivity.startDigitalWalletActivity(requireContext(), isRedeemNow)
    }

    // your orders view
    private fun goToYourOrdersView() {
        // When the customer has no easy order, the reorder screen opens instead of the in-place
        // saved-orders panel.
        Analytics.trackPageView(Analytics.Builder("Your Orders", "/your_orders").build())
        // An easy order exists, so its nickname is filled in before the panel slides in, with the
        // profiled panel sliding out.
        if (CustomerUtil.getEasyOrder(session) == null) {
            ReorderActivity.openActivity(requireContext(), null)
        } else {
            setUpEasyorderViews()
            AnimationUtil.transitionToLeft(context, mProfiledView, mSavedOrdersView)
        }
    }

    /**
     * Receives the Response that the ViewModel delivers after createNewOrderFromHistoricalOrder
     * finishes. The callback is attached before execute() is called, and each store outcome maps
     * to one alert or navigation.
     */
    private fun historicalOrderCallback(historicalOrderNewOrderCallbackResponse: Response<NewOrderFromHistoricalOrderCallback>) {
        // Read once when the callback is built. Every branch below uses this same order for its
        // service method and order messages, even if the session's easy order changes later.
        val easyOrder = CustomerUtil.getEasyOrder(
            session
        )
        historicalOrderNewOrderCallbackResponse.setCallback(object : NewOrderFromHistoricalOrderCallback {
            override fun onNewOrderRequestFailure() {
                // Unlike the other alerts, this one is given TAG as its extra argument.
                generateSimpleAlertDialog(AlertType.STORE_CONNECTION_ERROR, TAG).show(
                    parentFragmentManager
                )
            }

            // The coupon list is not used. Only openCart and the easy order's messages decide what
            // follows.
            override fun onOrderCreated(openCart: Boolean, list: List<OrderCoupon?>?) {
                handleCreateOrderResponse(openCart, easyOrder)
            }

            override fun onStoreClosed() {
                // Delivery and carryout closures use separate alert types. Any service method
                // other than DELIVERY gets the carryout alert.
                if (easyOrder.serviceMethod === ServiceMethod.DELIVERY) {
                    generateSimpleAlertDialog(AlertType.STORE_DELIVERY_CLOSED).show(parentFragmentManager)
                } else {
                    generateSimpleAlertDialog(AlertType.STORE_CARRYOUT_CLOSED).show(parentFragmentManager)
                }
            }

            override fun onStoreDineInUnavailable(storeNumber: String?) {
            }

            override fun onStoreCarSideUnavailable(storeNumber: String?) {
                generateSimpleAlertDialog(AlertType.STORE_CAR_SIDE_UNAVAILABLE).show(parentFragmentManager)
            }

            // Offline alerts carry the store number in two places: as the dialog's data, and in
            // the neutral button, which asks for call permission and then dials that store.
            override fun onStoreOffline(storeNumber: String?) {
                var simpleAlertDialog: SimpleAlertDialog? = null
                if (easyOrder.serviceMethod === ServiceMethod.DELIVERY) {
                    simpleAlertDialog = generateSimpleAlertDialog(AlertType.STORE_DELIVERY_OFFLINE, storeNumber)
                } else {
                    simpleAlertDialog = generateSimpleAlertDialog(AlertType.STORE_CARRYOUT_OFFLINE, storeNumber)
                }
                simpleAlertDialog.setNeutralButtonListener {
                    CallStorePermission(
                        requireActivity() as BaseActivity,
                        storeNumber
                    ).checkPermissionAndMakeStoreCall()
                }
                    .setData(storeNumber)
                simpleAlertDialog.show(parentFragmentManager)
            }

            override fun onStoreDeliveryUnavailable(storeNumber: String?) {
                generateSimpleAlertDialog(AlertType.STORE_DELIVERY_UNAVAILABLE).show(parentFragmentManager)
            }

            override fun onStoreCarryoutUnavailable(storeNumber: String?) {
                generateSimpleAlertDialog(AlertType.STORE_CARRYOUT_UNAVAILABLE).show(parentFragmentManager)
            }

            override fun onStoreNotFoundForDelivery() {
                generateSimpleAlertDialog(AlertType.NO_LONGER_DELIVERY_AREA).show(parentFragmentManager)
            }
        })
            .execute()
    }

    /**
     * When there are removal messages that have not yet been shown for this order ID, the dialog
     * is shown and no navigation happens here. Otherwise the flow goes straight to the cart
     * (openCart) or to order timing.
     */
    private fun handleCreateOrderResponse(
        openCart: Boolean, order: HistoricalOrder
    ) {
        val messageList = OrderUtil.getRemovedProductCouponMessage(order.orderMessages)
        // Because of short-circuit evaluation, hasProductRemovedAlertBeenShown, which also records
        // the ID, is only reached when messageList is not empty.
        if (!messageList.isEmpty() && !hasProductRemovedAlertBeenShown(order.orderId)) {
            handleEasyOrderProductReplacedDialog(messageList, order)
        } else {
            handleNavigation(openCart)
        }
    }

    /**
     * True only for a profiled customer with a non-empty list of active wallet offers in which at
     * least one offer id passes both string checks. Guests, a null wallet session or no active
     * offers all give false.
     */
    private fun isEmgPizzaOfferAvailable(): Boolean {
        val digitalWalletSession = session.digitalWalletSession
        if (CustomerUtil.isProfiledCustomer(session) && digitalWalletSession != null && !digitalWalletSession.activeOffers()
                .isEmpty()
        ) {
            for (digitalWalletOffersToDisplay in digitalWalletSession.activeOffers()) {
                // Rules out ids that StringUtil.containsIgnoreCase matches against "Tots" before
                // StringUtil.contains looks for "EMG2". The first offer that passes returns at
                // once.
                if (!StringUtil.containsIgnoreCase(digitalWalletOffersToDisplay.id, "Tots") && StringUtil.contains(
                        digitalWalletOffersToDisplay.id, "EMG2"
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shared by the order-created callback and the "REQUEST" result handler. true opens the cart
     * with the back stack cleared, and false starts OrderTimingActivity.
     */
    fun handleNavigation(openCart: Boolean) {
        if (openCart) {
            navigateToCart()
        } else {
            navigateToOrderTiming()
        }
    }

    /**
     * This check has a side effect. The first call for an order ID adds it to the session list and
     * returns false. Every later call for that ID returns true. A null ID is stored and checked
     * like any other value.
     */
    private fun hasProductRemovedAlertBeenShown(orderID: String?): Boolean {
        if (!session.historicalOrderProductRemovedAlertList.contains(orderID)) {
            session.historicalOrderProductRemovedAlertList.add(orderID)
            return false
        }
        return true
    }

    private fun handleEasyOrderProductReplacedDialog(
        messages: ArrayList<String>,
        order: HistoricalOrder
    ) {
        Analytics.trackEvent(Analytics.Builder("Home Page", "Products Swapped", "Tap").build())
        val dialog: RemovedProductCouponDialog =
            RemovedProductCouponDialog.newInstance(
                messages
            )
        // The dialog is shown on childFragmentManager, so any fragment result it sets reaches the
        // listeners registered there in onAfterViews.
        dialog.show(childFragmentManager, "RemovedProductCouponDialog")
    }

    override fun onAfterViews() {
        // Must run before the view lookups. Its observers are bound to viewLifecycleOwner, not to
        // the fragment lifecycle (this).
        setHomeViewModel()

        // The casts assume these layout ids inflate to these widget types. A mismatch throws
        // ClassCastException here.
        mEasyOrderView = getViewById(R.id.view_easyOrder) as LinearLayout
        mSavedOrdersView = getViewById(R.id.view_savedOrders) as LinearLayout
        mServiceMethodView = getViewById(R.id.view_serviceMethod) as LinearLayout
        mProfiledView = getViewById(R.id.view_profiled) as LinearLayout
        mYourOrders = getViewById(R.id.view_yourOrders) as Button
        mProfiledBannerView = getViewById(R.id.profiled_banner_view) as ImageView
        // LoyaltyHelper and LocatorByPassDelegate both wrap the current session. They are created
        // once per view and are not refreshed when the session changes later.
        mLoyaltyHelper = LoyaltyHelper(session)

        // Click listeners are attached before any visibility is set. updateViews, run from
        // onStart, decides later which of these views are shown.
        setUpClickListeners()
        setBackgroundVideo()
        Factory.remoteConfiguration.addUserMMTileExp()
        mLocatorByPassDelegate = LocatorByPassDelegate(session)

        // Of the result keys, only "REQUEST" is bound to the fragment's own lifecycle. The others
        // stop when the view is destroyed and are registered again with the next view.
        childFragmentManager.setFragmentResultListener("REQUEST", this) { requestKey, result ->
            onHomeNavigationResult(requestKey, result)
        }
        childFragmentManager.setFragmentResultListener("LoyaltyJoinInfoDialog",
            viewLifecycleOwner) { requestKey, result ->
            onLoyaltyViewsResult(requestKey, result)
        }
        childFragmentManager.setFragmentResultListener(LoyaltyWidgetFragment.TAG,
            viewLifecycleOwner) { requestKey, result ->
            onViewsUpdateResult(requestKey, result)
        }
        // The two by-pass confirmation keys correspond to the dialog shown from
        // onLocatorByPassStatusChanged and onServiceMethodStatusChanged. One continues into a
        // service-method flow and the other opens the cart.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_MAKE_CHANGES", viewLifecycleOwner
        ) { requestKey, result ->
            onLocationByPassResult(requestKey, result)
        }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_CONFIRM", viewLifecycleOwner
        ) { requestKey, result ->
            onCartRequestResult(requestKey, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so that the fragment manager, not the inflater, adds the view to
        // the container.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves mListener null.
        if (context is Listener) {
            mListener = context
        }
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Recomputed on every start, so changes made elsewhere, such as signing in or placing an
        // order, show up when the user returns to this screen.
        updateViews()
    }

    /**
     * Delivery starts from the saved-address list when the customer has one, and otherwise from
     * choosing an address type.
     */
    private fun handleDeliveryOrder() {
        if (CustomerUtil.isSavedAddressExists(session)) {
            startActivity(Intent(context, SavedAddressActivity::class.java))
        } else {
            startActivity(Intent(context, AddressTypeActivity::class.java))
        }
    }

    /**
     * Forwards each lifecycle step to the delegate that owns the background video and image. The
     * delegate is created in setBackgroundVideo during onAfterViews.
     */
    override fun onResume() {
        super.onResume()
        mLoadingScreenDelegate.onResume()
    }

    override fun onPause() {
        super.onPause()
        mLoadingScreenDelegate.onPause()
    }

    override fun onStop() {
        super.onStop()
        mLoadingScreenDelegate.onStop(true)
    }

    /**
     * Consumes back only for customers with order history who are in a sub-panel, meaning the
     * profiled panel is hidden. It logs which sub-panel was left, animates back, and returns true.
     * In every other case it returns false and leaves back handling to the caller.
     */
    fun isBackNavigationRequired(): Boolean {
        if (CustomerUtil.isCustomerWithOrderHistory(session) && mProfiledView.visibility != View.VISIBLE) {
            if (mServiceMethodView.visibility == View.VISIBLE) {
                Analytics.trackEvent(Analytics.Builder("Create A New Order", "Back Button", "Button", "Tap", "None").build())
            } else if (mYourOrders.visibility == View.VISIBLE) {
                Analytics.trackEvent(Analytics.Builder("Your Orders", "Back Button", "Button", "Tap", "None").build())
            }
            returnToMainView()
            return true
        }
        return false
    }

    /**
     * Mirror of goToCreateNewOrderView. It slides the visible service-method or saved-orders panel
     * out to the right and brings the profiled panel back.
     */
    private fun returnToMainView() {
        val currentView =
            if ((mServiceMethodView.visibility == View.VISIBLE)) mServiceMethodView else mSavedOrdersView
        AnimationUtil.transitionToRight(context, currentView, mProfiledView)
    }

    /**
     * True when the user is on the profiled panel or when the your-orders button is showing.
     */
    fun isNavigateToNewOrderRequired(): Boolean {
        return ((mProfiledView.visibility == View.VISIBLE || mYourOrders.visibility == View.VISIBLE))
    }

    /**
     * Binds the delegate to the hosting HomeActivity. The cast throws if this fragment is placed
     * in any other activity.
     */
    private fun setBackgroundVideo() {
        mLoadingScreenDelegate = LoadingScreenDelegate(
            requireActivity() as HomeActivity,
            getViewById(R.id.loadingscreen_video) as VideoView,
            getViewById(
                R.id.loadingscreen_backgroundImageView
            ) as ImageView
        )
    }

    /**
     * Sets up the HomeViewModel and its observers
     */

    private fun setHomeViewModel() {
        // Scoped to the activity, so the same HomeViewModel instance is shared with the activity
        // and survives view recreation. Observers are added again for each new view lifecycle.
        mHomeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        // Stores the current version name once, only when the FEATURE_APP50 flag is on, the user
        // is first-time, and no version has been stored yet. Later launches see a non-empty value
        // and leave it unchanged.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_APP50)
            && isFirstTimeUser() && PreferenceProvider.getPreferencesHelper().app50EligibleVersion.isEmpty()
        ) {
            PreferenceProvider.getPreferencesHelper().app50EligibleVersion = BuildConfigUtil.getVersionName()
        }
        // Each LiveData result feeds one handler. Each handler first shows or hides loading and
        // then performs the matching navigation or dialog.
        mHomeViewModel.createNewOrderFromHistoricalOrder.observe(
            viewLifecycleOwner
        ) { onHistoricalOrderStatusChanged(it) }
        mHomeViewModel.activateCustomerStatus.observe(
            viewLifecycleOwner
        ) { onActivationStatusChanged(it) }
        mHomeViewModel.onProcessForLocatorByPassStatus.observe(
            viewLifecycleOwner
        ) { onLocatorByPassStatusChanged(it) }
        mHomeViewModel.onProcessForLocatorByPassStatusExpC.observe(
            viewLifecycleOwner
        ) { onServiceMethodStatusChanged(it) }
    }

    /**
     * The pair holds (status, Response). Any status other than IN_PROGRESS is treated as finished,
     * and second is cast to the callback Response without a check.
     */
    private fun onHistoricalOrderStatusChanged(pair: Pair<*, *>) {
            if (pair.first == LoadingDataStatus.IN_PROGRESS) {
                showLoading()
            } else {
                hideLoading()
                this.historicalOrderCallback(pair.second as Response<NewOrderFromHistoricalOrderCallback>)
            }
    }

    /**
     * FAILED shows the activation error alert. Any other value, including null, counts as success
     * and rebuilds the loyalty views so the enrolled state can appear.
     */
    private fun onActivationStatusChanged(loadingDataStatus: LoadingDataStatus?) {
        when (loadingDataStatus) {
            LoadingDataStatus.IN_PROGRESS -> showLoading()
            LoadingDataStatus.FAILED -> {
                hideLoading()
                generateSimpleAlertDialog(AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR).show(
                    parentFragmentManager
                )
            }

            else -> {
                hideLoading()
                setLoyaltyViews()
            }
        }
    }

    /**
     * The pair holds (status, Boolean). When the Boolean is true, the by-pass confirmation dialog
     * opens with no service method. When it is false, the service-method panel slides in directly.
     */
    private fun onLocatorByPassStatusChanged(pair: Pair<*, *>) {
        if (pair.first == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else {
            if (pair.second as Boolean) {
                hideLoading()
                // Passing null means the "make changes" path falls through to
                // goToCreateNewOrderView in onLocationByPassConfirmationMakeChange.
                ByPassLocatorConfirmationDialog.newInstance(null)
                    .show(childFragmentManager, "ByPassLocatorConfirmationDialog")
            } else {
                hideLoading()
                goToCreateNewOrderView()
            }
        }
    }

    /**
     * The triple holds (status, show-dialog Boolean, ServiceMethod). It is the carryout and
     * delivery counterpart of onLocatorByPassStatusChanged.
     */
    private fun onServiceMethodStatusChanged(triple: Triple<*, *, *>) {
        val loadingDataStatus = triple.first
        val serviceMethod = triple.third

        if (loadingDataStatus === LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else {
            if (triple.second as Boolean) {
                hideLoading()

                // The enum name is passed to the dialog. onLocationByPassConfirmationMakeChange
                // compares the RESULT string against the same CARRYOUT and DELIVERY names.
                ByPassLocatorConfirmationDialog.newInstance((serviceMethod as ServiceMethod).name)
                    .show(childFragmentManager, "ByPassLocatorConfirmationDialog")
            } else {
                hideLoading()
                // With no dialog needed, carryout opens the store list and delivery goes through
                // the saved-address check. Any other method does nothing after loading is hidden.
                if (serviceMethod == ServiceMethod.CARRYOUT) {
                    startActivity(Intent(context, StoreListActivity::class.java))
                } else if (serviceMethod == ServiceMethod.DELIVERY) {
                    handleDeliveryOrder()
                }
            }
        }
    }

    private val mCreateOrderClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Home Page", "Create A New Order", "Tap").build())
            processCreateNewOrder()
        }

    /**
     * Open so that a subclass can change what the create-new-order button does. The result arrives
     * in onLocatorByPassStatusChanged.
     */
    open fun processCreateNewOrder() {
        mHomeViewModel.onProcessForLocatorByPassStatus(mLocatorByPassDelegate)
    }

    private val mYourOrdersClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Home Page", "Your Orders", "Tap").build());
            goToYourOrdersView()
        }

    /**
     * Starts a new order from the session's easy order. Progress and the outcome return through
     * createNewOrderFromHistoricalOrder to onHistoricalOrderStatusChanged.
     */
    private val mReorderClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Your Orders", "Reorder", "Tap").build());
            mHomeViewModel.createNewOrderFromHistoricalOrder(
                session,
                CustomerUtil.getEasyOrder(session)
            )
        }

    /**
     * Tapping the easy-order box and tapping "recent orders" both open the full reorder screen
     * with a null argument.
     */
    private val mEasyOrderBoxClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Your Orders", "Easy Order Box", "Tap").build());
            ReorderActivity.openActivity(requireContext(), null)
        }

    private val mRecentOrdersClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Your Orders", "Your Recent Orders", "Tap").build());
            ReorderActivity.openActivity(requireContext(), null)
        }

    private fun navigateToCart() {
        Analytics.trackEvent(Analytics.Builder("Cart", "Cart Reset", "Load", "Tap", "None").build())
        CartMainActivity.openWithClearTop(requireContext())
    }

    private fun navigateToOrderTiming() {
        startActivity(Intent(context, OrderTimingActivity::class.java))
    }

    /**
     * Carryout and delivery share one ViewModel call and differ only in the ServiceMethod.
     * onServiceMethodStatusChanged receives that method back in the triple's third slot.
     */
    private val mCarryoutClicked: (View) -> Unit =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder(getPageName(), "Carryout", "Tap").build());
            mHomeViewModel.onProcessForLocatorByPassStatusExpC(
                mLocatorByPassDelegate,
                ServiceMethod.CARRYOUT
            )
        }

    private val mDeliveryClicked: (View) -> Unit =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder(getPageName(), "Delivery", "Tap").build());
            mHomeViewModel.onProcessForLocatorByPassStatusExpC(
                mLocatorByPassDelegate,
                ServiceMethod.DELIVERY
            )
        }

    private val mHotspotsClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder(getPageName(), "Domino's Hotspots", "Tap").build());
            startActivity(Intent(activity, HotspotActivity::class.java))
        }

    /**
     * Attached only by setUpTopBanner, so this tap can occur only when that banner's conditions
     * held.
     */
    private val mTopBannerRedeemClicked =
        { _: View ->
            Analytics.trackEvent(Analytics.Builder("Home Page")
                    .eventName("Redeem Now").build()
            )
            goToDigitalWallet(true)
        }

    /**
     * The coupon code is written to the session before the ViewModel is told about the tap. This
     * lets the ViewModel read session.homeBannerCoupon when it handles the click.
     */
    private val mMixAndMatchBannerClicked =
        { view: View ->
            session.homeBannerCoupon = MM_VIRTUAL_COUPON_CODE
            Analytics.trackEvent(
                Analytics.Builder("Home Page", "Coupon Added", "Load", "Tap", "None"
                ).couponCode(MM_VIRTUAL_COUPON_CODE)
                    .build()
            )
            mHomeViewModel.onHomeCouponBannerClicked()
        }

    /**
     * Same order as the mix-and-match banner: the session coupon is set first, then the ViewModel
     * is notified.
     */
    private val mSpecialtyPromoClicked =
        { view: View ->
            session.homeBannerCoupon = SPECIALTY_COUPON_CODE
            Analytics.trackEvent(Analytics.Builder("Home Page", "Coupon Added", "Load", "Tap", "None")
                    .couponCode(SPECIALTY_COUPON_CODE)
                    .build()
            )
            mHomeViewModel.onHomeCouponBannerClicked()
        }

    private val mSignInClicked: (View) -> Unit =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Home Page", "Sign In", "Tap").build())
            mListener?.onSignInClicked()
        }

    /**
     * Used for the guest awareness banner. The sign-in button on the tile uses
     * mAwarenessTileSignInTapped, which logs the same event.
     */
    private val mAwarenessSignInClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Home Page", "Domino\u2019s drops", "Tap").build())
            mListener!!.onAwarenessTileSignInClicked()
        }

    private val mAwarenessSignUpClicked =
        { view: View ->
            Analytics.trackEvent(Analytics.Builder("Home Page", "Domino\u2019s drops", "Tap").build())
            mListener!!.onAwarenessTileSignUpClicked()
        }

    private val mLoyaltyBannerTapped =
        { view: View -> anonymousLoyaltyBannerClick() }

    private val mAwarenessBannerWalletTapped = {
            view: View -> goToDigitalWallet(false)
    }

    private val mAwarenessTileWalletTapped = {
            view: View -> goToDigitalWallet(false)
    }

    private val mAwarenessTileSignInTapped = {
            view: View -> Analytics.trackEvent(Analytics.Builder("Home Page", "Domino\u2019s drops", "Tap").build());
            mListener!!.onAwarenessTileSignInClicked()
    }

    /**
     * Opens the join dialog on childFragmentManager. When it returns a result under
     * "LoyaltyJoinInfoDialog", setLoyaltyViews runs again.
     */
    private fun anonymousLoyaltyBannerClick() {
        Analytics.trackEvent(Analytics.Builder("Home Page", "Join Now", "Tap").build())
        LoyaltyJoinInfoDialog.show(childFragmentManager)
    }

    /**
     * The terms link comes from the session's application configuration and is localized before
     * the web screen opens.
     */
    override fun onTermsAndConditionsTapped() {
        TextWebActivity.openActivity(
            context, HttpUtil.getLocalizedUrl(
                ConfigUtil.getLoyaltyTC(
                    session.applicationConfiguration
                )
            )
        )
    }

    /**
     * The outcome returns through activateCustomerStatus to onActivationStatusChanged.
     */
    override fun onActivateButtonTapped() {
        mHomeViewModel.activateCustomer(session)
    }

    /**
     * The banner built in setLoyaltyViews is bound with index 1, which leads to the order path
     * here. 0 opens the join dialog, and any other index is ignored.
     */
    override fun onLoyaltyBannerClick(index: Int) {
        when (index) {
            0 -> anonymousLoyaltyBannerClick()
            1 -> onOrderFromLoyaltyBannerClick()
        }
    }

    /**
     * Requires the cached isEmgPizzaOfferAvailable field, the EMERGENCY_PIZZA_HOME_BANNER_REDEEM
     * flag, and a profiled customer. When any of these fails, the banner view keeps whatever state
     * setupPromoBanner or the layout gave it.
     */
    private fun setUpTopBanner() {
        if (isEmgPizzaOfferAvailable && Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_HOME_BANNER_REDEEM)
            && CustomerUtil.isProfiledCustomer(session)
        ) {
            mProfiledBannerView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.kop_store_banner
                )
            )
            mProfiledBannerView.setOnClickListener(mTopBannerRedeemClicked)
            mProfiledBannerView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The checks run in order and the first match wins: the claim flag, then the carryout-tips
     * flag, then not being in the YOU_TIP_WE_TIP control group, then mix-and-match, then
     * specialty. Only the last two attach click handlers. If none match, the view is left
     * unchanged.
     */
    private fun setupPromoBanner(bannerView: ImageView) {
        if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_HOME_BANNER_CLAIM)
        ) {
            bannerView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.emergency_pizza_home_banner_f
                )
            )
            bannerView.setVisibility(View.VISIBLE)
        } else if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.CARRYOUT_TIPS_HOME_BANNER)
        ) {
            bannerView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.tip_carryout_banner
                )
            )
            bannerView.contentDescription = getString(R.string.cd_home_banner_carryout_tips)
            bannerView.setVisibility(View.VISIBLE)
        } else if (!Factory.remoteConfiguration
                .isControlExperience(session, ConfigABTestKey.YOU_TIP_WE_TIP)
        ) {
            // This branch only makes the view visible and sets no image or listener, so the view
            // shows whatever drawable it already has.
            bannerView.setVisibility(View.VISIBLE)
        } else if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.MM_HOME_SCREEN_BANNER)
        ) {
            bannerView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.mix_and_match_home_banner
                )
            )
            bannerView.setVisibility(View.VISIBLE)
            bannerView.setOnClickListener(mMixAndMatchBannerClicked)
        } else if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.SPECIALTY_HOME_SCREEN_BANNER)
        ) {
            bannerView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.specialty_pizza_home_banner
                )
            )
            bannerView.setVisibility(View.VISIBLE)
            bannerView.setOnClickListener(mSpecialtyPromoClicked)
        }
    }

    /**
     * Profiled customers get the wallet banner and the loyalty container is hidden. Guests get the
     * sign-in and sign-up banner. Only runs when the AWARENESS_GUEST flag is on, and it then takes
     * the place of setUpTopBanner.
     */
    private fun updateAwarenessView() {
        if (CustomerUtil.isProfiledCustomer(session)) {
            getViewById<View>(R.id.loyalty_layout).visibility =
                View.GONE
            getViewById<View>(R.id.view_awareness_profiled_banner).visibility =
                View.VISIBLE
            getViewById<View>(R.id.view_awareness_guest_banner).visibility =
                View.GONE
            getViewById<View>(R.id.view_awareness_profiled_banner)
                .setOnClickListener(
                    mAwarenessTileWalletTapped
                )
            getViewById<View>(R.id.awareness_tile_wallet_tap_bar)
                .setOnClickListener(
                    mAwarenessBannerWalletTapped
                )
        } else {
            getViewById<View>(R.id.view_awareness_profiled_banner).visibility =
                View.GONE
            getViewById<View>(R.id.view_awareness_guest_banner).visibility =
                View.VISIBLE
            getViewById<View>(R.id.view_awareness_guest_banner).setOnClickListener(
                mAwarenessSignInClicked
            )
            getViewById<View>(R.id.btn_awareness_tile_signin).setOnClickListener(
                mAwarenessTileSignInTapped
            )
            getViewById<View>(R.id.btn_awareness_tile_signup).setOnClickListener(
                mAwarenessSignUpClicked
            )
        }
    }

    /**
     * Updates views according the current customer state
     */
    private fun updateViews() {
        // Three cases. Profiled with history shows the profiled panel and the your-orders button
        // and hides the service-method and saved-orders panels. Profiled without history and
        // guests both show only the service-method panel; mSavedOrdersView is not touched in those
        // two cases.
        if (CustomerUtil.isProfiledCustomer(session)) {
            if (CustomerUtil.isCustomerWithOrderHistory(session)) {
                mProfiledView.visibility = View.VISIBLE
                mYourOrders.visibility = View.VISIBLE
                mServiceMethodView.visibility = View.GONE
                mSavedOrdersView.visibility = View.GONE
            } else {
                mServiceMethodView.visibility = View.VISIBLE
                mProfiledView.visibility = View.GONE
                mYourOrders.visibility = View.GONE
            }
        } else {
            mServiceMethodView.visibility = View.VISIBLE
            mProfiledView.visibility = View.GONE
            mYourOrders.visibility = View.GONE
        }
        // Must run before setUpTopBanner below, because it refreshes the isEmgPizzaOfferAvailable
        // field that setUpTopBanner reads.
        updateAppOnBoardingView()
        setLoyaltyViews()
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.AWARENESS_GUEST)) {
            updateAwarenessView()
        } else {
            setUpTopBanner()
        }
    }

    /**
     * Displays the appropriate loyalty widget view based on loyalty status
     */

    private fun setLoyaltyViews() {
        // Rebuilt from empty on every call, so repeated onStart calls and result callbacks never
        // stack widgets. The orientation is reset because the not-enrolled path switches it to
        // vertical.
        val loyaltyWidgetContainer: LinearLayout = getViewById(R.id.loyalty_layout) as LinearLayout
        loyaltyWidgetContainer.orientation = LinearLayout.HORIZONTAL
        loyaltyWidgetContainer.removeAllViews()
        val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(session)
        // With loyalty unavailable, the container is left empty and its minimum height is set to
        // 0.
        if (!loyaltyManager.isLoyaltyAvailable) {
            LogUtil.d(TAG, "Loyalty is not available")
            loyaltyWidgetContainer.minimumHeight = 0
            return
        }
        // A guest who dismissed the anonymous view passes this outer check but fails the inner
        // profiled check, so nothing is added for that guest.
        if (CustomerUtil.isProfiledCustomer(session) || session.isAnonymousHomeViewDismissed) {
            if (CustomerUtil.isProfiledCustomer(session)) {
                if (DominosSDK.getManagerFactory().getCustomerManager(session).isCustomerEnrolledInLoyalty) {
                    // A new member with the single-use flag gets the in-place banner. Other
                    // enrolled members get the widget fragment, which is added into this same
                    // container.
                    if (mLoyaltyHelper.isNewLoyaltyMemberSingleUse) {
                        val loyaltyBannerView: LoyaltyBannerView = LoyaltyBannerView(context).also {
                            it.bindView(1, this)

                        }
                        loyaltyWidgetContainer.addView(loyaltyBannerView
                        )
                    } else {
                        showLoyaltyWidgetFragment()
                    }
                } else {
                    // A profiled customer who is not enrolled gets the activation micro widget,
                    // with this fragment as its listener.
                    showLoyaltyActivationWidgetFragment(loyaltyWidgetContainer)
                }
            }
        }
    }

    private fun showLoyaltyActivationWidgetFragment(loyaltyWidgetContainer: LinearLayout) {
        showLoyaltyNotEnrolledMicroWidget(loyaltyWidgetContainer)
    }

    /**
     * The compat helper binds the widget to this fragment's activation callbacks, so its terms and
     * activate taps reach onTermsAndConditionsTapped and onActivateButtonTapped.
     */
    private fun showLoyaltyNotEnrolledMicroWidget(loyaltyFooterView: LinearLayout) {
        val notEnrolledMicroWidget = LoyaltyNotEnrolledMicroWidget(requireContext())

        (LoyaltyProductsMicroWidgetCompat()).bindLoyaltyNotEnrolledMicroWidget(
            notEnrolledMicroWidget, this
        )

        loyaltyFooterView.orientation = LinearLayout.VERTICAL
        loyaltyFooterView.addView(notEnrolledMicroWidget)
    }

    /**
     * Shows the Loyalty widget fragment
     *
     */
    private fun showLoyaltyWidgetFragment() {
        // The lookup, add and remove all go through
        // childFragmentManager. State-loss commits allow this to run from onStart after state is
        // saved, at the cost of the change being lost on restore.
        val tag = LoyaltyWidgetFragment.TAG
        // If the loyalty widget exists
        val loyaltyWidgetFragment: LoyaltyWidgetFragment? =
            childFragmentManager.findFragmentByTag(tag) as LoyaltyWidgetFragment?
        val childFragmentManager = this.childFragmentManager
        // removeAllViews in setLoyaltyViews clears the container's views, but the fragment stays
        // registered under its tag. It is therefore removed before a fresh instance is added.
        if (loyaltyWidgetFragment != null) {
            // remove the old one
            val ft = childFragmentManager.beginTransaction()
            ft.remove(loyaltyWidgetFragment)
            ft.commitAllowingStateLoss()
        }
        // create a new fragment
        val childFragmentTransaction = childFragmentManager.beginTransaction().add(
            R.id.loyalty_layout,
            LoyaltyWidgetFragment.newInstance(LoyaltyWidgetFragment.BindSource.HOME),
            tag
        )
        // The remove and the add are separate transactions, committed in that order.
        childFragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Only profiled customers act here. A cart with products or a coupon opens the cart. Otherwise
     * the new-order flow starts only when the service-method panel is gone, which is the
     * profiled-with-history layout. In every other case the tap does nothing.
     */
    private fun onOrderFromLoyaltyBannerClick() {
        if (CustomerUtil.isProfiledCustomer(session)) {
            if (CartUtil.isCartWithProductsOrCoupon(session)) {
                CartMainActivity.openWithClearTop(requireContext())
            } else if (mServiceMethodView.visibility == View.GONE) {
                processCreateNewOrder()
            }
        }
    }

    private fun updateAppOnBoardingView() {
        // Equivalent to "not in the YOU_TIP_WE_TIP control group, or any of the five banner flags
        // is on". For example, a user in the control group with all five flags off gets false, and
        // turning on any single flag makes it true.
        val hasPromotion = !((Factory.remoteConfiguration.isControlExperience(
            session, ConfigABTestKey.YOU_TIP_WE_TIP
        )) && !Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_HOME_BANNER_CLAIM)
                && !Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.EMERGENCY_PIZZA_HOME_BANNER_REDEEM) && !Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.CARRYOUT_TIPS_HOME_BANNER)
                && !Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.MM_HOME_SCREEN_BANNER)
                && !Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.SPECIALTY_HOME_SCREEN_BANNER))

        // Profiled customers never see the guest awareness micro widget. Their banner goes in
        // mProfiledBannerView, while guests use app_on_boarding_view.
        if (CustomerUtil.isProfiledCustomer(session)) {
            getViewById<View>(R.id.home_loyalty_microwidget_awareness).visibility =
                View.GONE
            if (hasPromotion) {
                getViewById<View>(R.id.app_on_boarding_view).setVisibility(View.GONE);
                val digitalWalletSession = session.digitalWalletSession

                // When the wallet shows a redeemed offer with an "EMG2" id, the method returns
                // early. No banner is set up, no layout listener is added, and the earlier margins
                // and cached field stay as they were.
                if (digitalWalletSession != null
                    && containsRedeemedEmergencyPizza(digitalWalletSession)
                ) {
                    return
                }

                // Computed and stored before the promo banner is chosen. When it is true, the
                // promo banner is skipped and setUpTopBanner later fills the same view.
                isEmgPizzaOfferAvailable = isEmgPizzaOfferAvailable()
                if (!isEmgPizzaOfferAvailable) {
                    setupPromoBanner(mProfiledBannerView)
                }
                // The banner height is only known after layout. The listener therefore waits for
                // the first global layout, then offsets all three panels by that height.
                mProfiledBannerView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // For example, a 300 px banner sets the profiled and service-method
                            // bottom margins to 300 and the saved-orders margin to 320.
                            val bannerHeight: Int = mProfiledBannerView.height
                            updateMarginParamsYourOrdersView(bannerHeight)
                            updateMarginParamsProfiled(bannerHeight)
                            updateMarginParams(bannerHeight)
                            mEasyOrderView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this)
                        }
                    })
            } else {
                // Without a promotion, the service-method panel's bottom margin is reset to 0 so
                // that it does not keep an offset from an earlier banner.
                updateMarginParams(0)
            }
        } else {
            if (hasPromotion) {
                val bannerView: ImageView =
                    getViewById(R.id.app_on_boarding_view) as ImageView

                // The profiled banner is hidden for guests even though setupPromoBanner fills the
                // onboarding view instead.
                mProfiledBannerView.visibility = View.GONE
                setupPromoBanner(bannerView);

            }
            val awarenessView: View = getViewById(R.id.home_loyalty_microwidget_awareness)
            awarenessView.visibility = View.VISIBLE
            getViewById<View>(R.id.home_loyalty_microwidget_awareness_sign_in)
                .setOnClickListener(
                    mSignInClicked
                )
            getViewById<View>(R.id.anonymous_single_use_loyalty_view)
                .setOnClickListener(
                    mLoyaltyBannerTapped
                )
            // The service-method panel is offset by the measured height of the awareness widget,
            // using the same one-shot listener pattern as the profiled path.
            awarenessView.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val bannerHeight: Int = awarenessView.height
                        updateMarginParams(bannerHeight)
                        awarenessView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * Looks for an offer whose id contains "EMG2" with metadata status REDEEMED. A null offers
     * list gives false. An offer with a null id makes requireNotNull throw
     * IllegalArgumentException.
     */
    private fun containsRedeemedEmergencyPizza(digitalWalletSession: DigitalWalletSession): Boolean {
        val promoPresentationResponse: DigitalWalletPromoPresentationResponse =
            digitalWalletSession.promoPresentationResponse
        if (promoPresentationResponse.offersToDisplay == null) {
            return false
        }
        for (offerToDisplay in promoPresentationResponse.offersToDisplay) {
            if (requireNotNull(offerToDisplay.id).contains("EMG2")) {
                if (offerToDisplay.metadata?.status
                    == DigitalWalletStatus.REDEEMED
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Layout params are assigned back so that the view requests a new layout with the changed
     * margin. All three helpers use this pattern.
     */
    private fun updateMarginParams(marginBottom: Int) {
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            mServiceMethodView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = marginBottom
        mServiceMethodView.layoutParams = marginLayoutParams
    }

    private fun updateMarginParamsProfiled(marginBottom: Int) {
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            mProfiledView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = marginBottom
        mProfiledView.layoutParams = marginLayoutParams
    }

    private fun updateMarginParamsYourOrdersView(marginBottom: Int) {
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            mSavedOrdersView.layoutParams as ViewGroup.MarginLayoutParams
        // YTWT_EXTRA_MARGIN is added in raw pixels, because MarginLayoutParams margins are in
        // pixels.
        marginLayoutParams.bottomMargin = marginBottom + YTWT_EXTRA_MARGIN
        mSavedOrdersView.layoutParams = marginLayoutParams
    }

    /**
     * Compares the dialog's RESULT string with the enum names. CARRYOUT opens the store list,
     * DELIVERY goes through the address check, and null or any other string shows the
     * service-method panel.
     */
    private fun onLocationByPassConfirmationMakeChange(serviceMethodName: String?) {
        if (ServiceMethod.CARRYOUT.name == serviceMethodName) {
            startActivity(Intent(context, StoreListActivity::class.java))
        } else if (ServiceMethod.DELIVERY.name == serviceMethodName) {
            handleDeliveryOrder()
        } else {
            goToCreateNewOrderView()
        }
    }

    private fun setUpEasyorderViews() {
        mEasyOrderView.visibility = View.VISIBLE
        val nickname: String? = CustomerUtil.getEasyOrder(session).nickname
        val nicknameTextView: TextView = getViewById(R.id.easyorder_nickname) as TextView
        // A blank or null nickname falls back to the default easy-order label.
        nicknameTextView.text =
            if ((StringUtil.isNotBlank(nickname))) nickname else getString(R.string.easy_order_nickname)
    }

    private fun setUpClickListeners() {
        getViewById<View>(R.id.home_button_create_new_order)
            .setOnClickListener(
                mCreateOrderClicked
            )
        mYourOrders.setOnClickListener(mYourOrdersClicked)
        getViewById<View>(R.id.home_button_carryout).setOnClickListener(
            mCarryoutClicked
        )
        getViewById<View>(R.id.view_easyOrder)
            .setOnClickListener(
                mEasyOrderBoxClicked
            )
        getViewById<View>(R.id.home_button_delivery).setOnClickListener(
            mDeliveryClicked
        )
        getViewById<View>(R.id.profiled_reorder).setOnClickListener(
            mReorderClicked
        )
        getViewById<View>(R.id.your_recent_orders).setOnClickListener(
            mRecentOrdersClicked
        )
        // The hotspots button is shown and wired up only when the configuration enables it.
        // Otherwise it keeps its layout default.
        if (session.applicationConfiguration.isHotspotEnabled) {
            val hotspotsButton: HomeRedButton = getViewById(R.id.hotspots_button) as HomeRedButton
            hotspotsButton.visibility = View.VISIBLE
            hotspotsButton.setOnClickListener(mHotspotsClicked)
        }
    }

    /**
     * The host activity implements this to handle sign-in and sign-up taps from the guest tiles.
     * onAttach picks it up from the context.
     */
    interface Listener {
        fun onSignInClicked()

        fun onAwarenessTileSignInClicked()

        fun onAwarenessTileSignUpClicked()
    }

    companion object {
        const val TAG: String = "HomeFragment"
        private const val ARG_IS_FIRST_TIME_USER = "ARG_IS_FIRST_TIME_USER"
        private const val MM_VIRTUAL_COUPON_CODE = "MixAndMatch"
        private const val SPECIALTY_COUPON_CODE = "SpecialtyPizzas"
        /**
         * Extra bottom margin, in pixels, added to the saved-orders panel on top of the measured
         * banner height.
         */
        private const val YTWT_EXTRA_MARGIN = 20

        /**
         * The only place ARG_IS_FIRST_TIME_USER is written. Creating the fragment any other way
         * leaves no arguments, and isFirstTimeUser would then throw.
         */
        @JvmStatic
        fun newInstance(isFirstTimeUser: Boolean): HomeFragment {
            val args = Bundle()
            args.putBoolean(ARG_IS_FIRST_TIME_USER, isFirstTimeUser)
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
