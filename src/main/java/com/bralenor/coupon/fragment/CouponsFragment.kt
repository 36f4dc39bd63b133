/*
 * Shows the coupon screen as a two-tab pager of local and national coupon lists, and turns the
 * outcomes of coupon selection into spinners, alerts, sign-in and navigation. onAfterViews wires
 * the CouponsViewModel observers and child fragment result listeners, then starts the featured
 * coupon load, and the pager is built only once that load ends. The view model's store-coupon and
 * add-to-order LiveData deliver status and payload pairs, which this fragment sends to the wizard,
 * the menu, the cart or an alert dialog. Alerts are shown with this fragment as listener and the
 * coupon line as data, so the button callbacks can retry, log analytics or route by service
 * method. State shared across these paths is the session, the two lazy helpers, the view model's
 * pendingCouponCode and tabLayout.
 */
package com.bralenor.coupon.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bralenor.R
import com.bralenor.activities.AddressTypeActivity
import com.bralenor.activities.CouponWizardActivity
import com.bralenor.activities.HotspotActivity
import com.bralenor.activities.LoginActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.SavedAddressActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.kt.BaseActivity
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.coupon.viewmodel.CouponsViewModel
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.deeplink.DeepLinkAddCouponAction
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.futureorder.fragments.OrderTimingDialogFragment
import com.bralenor.helper.CartHelper
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.helper.DomProductHelper
import com.bralenor.helper.LoyaltyHelper.InvalidRedemptionCause
import com.bralenor.helper.OrderHelper
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertType
import com.bralenor.utils.AlertUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.ViewUtil
import com.google.android.material.tabs.TabLayout

class CouponsFragment : BaseFragment(), SimpleAlertDialog.OnAlertDialogListener {
    /**
     * Built from the session on first use, so the session is read only when an order action first
     * needs it.
     */
    private val orderHelper by lazy { OrderHelper(session) }
    /**
     * goToCouponWizard reads the coupon held here, so initialize must run before it is called.
     */
    private val couponWizardHelper by lazy { CouponWizardHelper(session) }
    /**
     * Assigned in setupViewModel from onAfterViews; the launcher callback and the alert callbacks
     * use it and so depend on that having run.
     */
    private lateinit var couponsViewModel: CouponsViewModel
    /**
     * Assigned only in setupViewPager, which runs after the featured coupon load ends;
     * selectLocalTab relies on that having happened.
     */
    private lateinit var tabLayout: TabLayout

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, which registerForActivityResult requires. Both sign-in results retry the same way;
     * any other code, or a missing or blank coupon code, is ignored.
     */
    private val activityForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result codes that carry a coupon code to retry
            when (it.resultCode) {
                ActivityConstant.RESULT_USER_LOGGED_IN, ActivityConstant.RESULT_USER_AUTHENTICATION_SUCCESS -> {
                    // goToLogin puts the code under this same key; a result with no data intent
                    // gives null here and nothing is retried.
                    val couponCode = it.data?.getStringExtra(EXTRA_COUPON_CODE)
                    if (!couponCode.isNullOrBlank()) {
                        // Runs coupon selection again for the same code now that the sign-in step
                        // has finished.
                        couponsViewModel.handleCouponSelected(session, couponCode)
                    }
                }
            }
        }

    /**
     * Inflated without attaching; the pager and tabs inside are looked up later in setupViewPager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_coupons_list, container, false)

    override fun onAfterViews() {
        setupViewModel()
        // Child fragments post upsell answers under UPSELL_KEY; both answers end in a store coupon
        // load in onUpsellResult.
        childFragmentManager.setFragmentResultListener(
            UPSELL_KEY, this@CouponsFragment
        ) { repostingKey, response -> onUpsellResult(repostingKey, response) }
        // Any result under this key only switches to the local tab; its key and bundle are not
        // read.
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT",
            this@CouponsFragment
        ) { repostingKey, response -> selectLocalTab(repostingKey, response) }
        // SUCCESS and FAILED build the pager, and every other status shows the spinner.
        // The load call comes after observe so its first status is not missed.
        couponsViewModel.loadFeaturedCoupon.observe(this, ::onLoadingStatusChanged)
        couponsViewModel.loadFeaturedCouponIfHidden(session)
    }

    private fun setupViewModel() {
        // Scoped to this fragment's ViewModelStore; the observers below are tied to the fragment's
        // own lifecycle.
        couponsViewModel = ViewModelProvider(this)[CouponsViewModel::class.java]
        couponsViewModel.loadStoreCouponResponse.observe(this, ::handleLoyaltyState)
        couponsViewModel.addCouponToOrderResponse.observe(this, ::handleCouponAddedState)
    }

    /**
     * The pair holds a status and a payload. On FAILED the payload is either a cause and coupon
     * pair for a rejected loyalty redemption, or null for a generic lookup failure. SUCCESS and
     * any other status leave the spinner as it is.
     */
    private fun handleLoyaltyState(didLoadPair: Pair<LoadingDataStatus, Any?>) {
        val didLoadStoreCoupon = didLoadPair.first
        val storeCoupon = didLoadPair.second
        when (didLoadStoreCoupon) {
            LoadingDataStatus.IN_PROGRESS -> showLoading()
            LoadingDataStatus.FAILED -> {
                hideLoading()
                if (storeCoupon != null) {
                    val (redemptionError, actualCoupon) =
                        storeCoupon as Pair<InvalidRedemptionCause, Coupon>
                    // A loyalty rejection gets its own cause-specific alert or the sign-in flow,
                    // instead of the generic not-valid alert.
                    onLoyaltyRedemptionValidationFailed(redemptionError, actualCoupon)
                } else {
                    onCouponDetailsError()
                }
            }
            else -> Unit
        }
    }

    /**
     * The spinner is hidden first for every status. The payload is an optional coupon line paired
     * with an optional error type.
     */
    private fun handleCouponAddedState(didAddCoupon: Pair<LoadingDataStatus, Any?>) {
        hideLoading()
        val didAddCouponStatus = didAddCoupon.first
        val couponWithError = didAddCoupon.second
        when (didAddCouponStatus) {
            LoadingDataStatus.FAILED -> {
                @Suppress("UNCHECKED_CAST")
                val couponWithErrorPair =
                    couponWithError as Pair<OrderCoupon?, CouponWizardHelper.CouponErrorType?>
                // The event is named Coupon Added even on failure. The coupon code falls back to
                // an empty string, and error_code is the enum name, or "Coupon not valid" when
                // there is no type.
                Analytics.trackFirebaseEvent(
                    Analytics.Builder("Firebase")
                        .eventName("Coupon Added")
                        .couponCode(
                            if (couponWithErrorPair.first?.couponCode != null)
                                couponWithErrorPair.first?.couponCode
                            else ""
                        )
                        .custom(
                            "error_code",
                            if (couponWithErrorPair.second != null) couponWithErrorPair.second!!.name else "Coupon not valid"
                        )
                        .build()
                )
                // A typed error gets a specific alert; with no type the generic not-valid alert is
                // shown.
                if (couponWithErrorPair.second != null) {
                    showCouponErrorAlert(
                        couponWithErrorPair.first,
                        couponWithErrorPair.second!!
                    )
                } else {
                    onCouponDetailsError()
                }
            }

            LoadingDataStatus.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                val couponDetails = couponWithError as Pair<OrderCoupon?, CouponWizardHelper.CouponErrorType?>
                // On success both the coupon line and the status type must be present, or the !!
                // operators throw.
                val couponLine = couponDetails.first!!
                // Tags later crash reports with the coupon just added.
                CrashlyticsUtil.setCoupon(couponLine.couponCode)
                Analytics.trackEvent(
                    Analytics.Builder(
                        "Coupon Wizard",
                        "Coupon Added", "Load", "Tap",
                        "None"
                    )
                        .couponCode(couponLine.couponCode).build()
                )
                onCouponDetailsSuccess(couponLine, couponDetails.second!!)
            }

            else -> Unit
        }
    }

    /**
     * Only two status types act here. VALID_COUPON always opens the wizard. FULFILLED opens the
     * wizard while the coupon is still being edited; once isDoneEditing is true it clears prices
     * and opens the cart with clear-top. For example, FULFILLED with isDoneEditing true leads to
     * the cart. Any other type does nothing.
     */
    private fun onCouponDetailsSuccess(
        couponLine: OrderCoupon,
        couponStatusType: CouponWizardHelper.CouponErrorType,
    ) {
        // Looked up from the session by code and read only for the FULFILLED check.
        val coupon = CouponUtil.getCouponFromCouponCode(couponLine.couponCode, session)
        if (couponStatusType == CouponWizardHelper.CouponErrorType.VALID_COUPON) {
            couponWizardHelper.initialize(couponLine)
            goToCouponWizard()
            return
        }
        if (couponStatusType == CouponWizardHelper.CouponErrorType.FULFILLED) {
            if (!coupon.isDoneEditing) {
                couponWizardHelper.initialize(couponLine)
                goToCouponWizard()
                return
            }
            orderHelper.clearPrices()
            CartMainActivity.openWithClearTop(requireContext())
        }
    }

    /**
     * Both answers reload the store coupon named by UPSELL_COUPON, which must be present or the !!
     * throws. Acceptance also shows the spinner and stores the offered product as
     * session.pendingProduct first. The key argument is not read.
     */
    private fun onUpsellResult(key: String, result: Bundle) {
        if (result.getBoolean(UPSELL_ACCEPTED, false)) {
            showLoading()
            // From API 33 the typed getSerializable is used, and older releases use the untyped
            // form. The as? Product cast turns a missing or mismatched value into null, which then
            // clears pendingProduct.
            val upSellProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable(
                    UPSELL_PRODUCT,
                    Product::class.java
                )
            } else {
                result.getSerializable(UPSELL_PRODUCT)
            } as? Product
            session.pendingProduct = upSellProduct
            couponsViewModel.loadStoreCoupon(
                session, result.getString(UPSELL_COUPON)!!
            )
        } else {
            couponsViewModel.loadStoreCoupon(
                session,
                result.getString(UPSELL_COUPON)!!
            )
        }
    }

    private fun selectLocalTab(key: String, result: Bundle) {
        tabLayout.getTabAt(LOCAL_COUPONS_TAB_INDEX)?.select()
    }

    /**
     * LiveData can deliver a terminal status again, for example after the observer restarts, and
     * each such delivery builds the pager again.
     */
    private fun onLoadingStatusChanged(loadDataStatus: LoadingDataStatus) {
        if (loadDataStatus == LoadingDataStatus.SUCCESS || loadDataStatus == LoadingDataStatus.FAILED) {
            hideLoading()
            setupViewPager()
        } else {
            showLoading()
        }
    }

    /**
     * The when yields a dialog, or null for CUSTOMER_AUTH_REQUIRED. The ?.show call therefore
     * shows an alert for every other cause, and that cause opens sign-in instead. Every branch
     * except the sign-in one also logs an analytics error.
     */
    fun onLoyaltyRedemptionValidationFailed(
        cause: InvalidRedemptionCause, coupon: Coupon,
    ) {

        when (cause) {
            InvalidRedemptionCause.STORE_NOT_POP -> {
                Analytics.trackError("Coupons", "Not a loyalty store")
                generateSimpleAlertDialog(AlertType.NON_LOYALTY_STORE)
            }

            InvalidRedemptionCause.REDEMPTION_COUPON_LIMIT -> {
                Analytics.trackError("Coupons", "Loyalty redemption limit exceeded")
                // The coupon tags' per-order limit is passed so the dialog can show the allowed
                // count.
                generateSimpleAlertDialog(
                    AlertType.LOYALTY_REDEMPTION_LIMIT,
                    coupon.getTags().limitPerOrder
                )
            }

            InvalidRedemptionCause.REDEMPTION_NOT_AVAILABLE -> {
                Analytics.trackError("Coupons", "Loyalty redemption not available")
                generateSimpleAlertDialog(AlertType.LOYALTY_CANNOT_REDEEM)
            }

            InvalidRedemptionCause.CUSTOMER_AUTH_REQUIRED -> {
                // The launcher gets the code back after sign-in and retries the selection.
                goToLogin(coupon.code)
                null
            }

            InvalidRedemptionCause.CUSTOMER_NOT_ENOUGH_POINTS -> {
                Analytics.trackError(
                    "Coupons", "Not enough loyalty points to redeem"
                )
                generateSimpleAlertDialog(AlertType.LOYALTY_NOT_ENOUGH_POINTS)
            }

            InvalidRedemptionCause.CUSTOMER_NOT_ENROLLED -> {
                Analytics.trackError("Coupons", "Customer not enrolled in loyalty")
                // The neutral button sends guests to sign-in; for an AuthorizedCustomer it does
                // nothing.
                generateSimpleAlertDialog(AlertType.LOYALTY_CANNOT_REDEEM).apply {
                    setNeutralButtonListener {
                        redirectToLoginIfGuest(
                            coupon
                        )
                    }
                }
            }
        }?.show(parentFragmentManager)
    }

    private fun redirectToLoginIfGuest(storeCoupon: Coupon) {
        // Any customer object that is not an AuthorizedCustomer counts as a guest here.
        if (CustomerAgent.getCustomer(session) !is AuthorizedCustomer) {
            goToLogin(storeCoupon.code)
        }
    }

    private fun goToLogin(couponCode: String) {
        val loginIntent = Intent(requireContext(), LoginActivity::class.java)
        loginIntent.putExtra(EXTRA_COUPON_CODE, couponCode)
        // Launched through the registered launcher so its result, carrying the code, reaches the
        // callback above.
        activityForResultLauncher.launch(loginIntent)
    }

    private fun onCouponDetailsError() {

        // The match ignores case, and a null pending code skips the extra alert event.
        if (couponsViewModel.pendingCouponCode?.contains("cobb", true) == true)
            Analytics.trackAlert("Coupons", "COBB Redeem Error – Coupon Not Available")

        Analytics.trackError("Coupons", "Coupon not valid")
        generateSimpleAlertDialog(AlertType.COUPON_NOT_VALID).show(parentFragmentManager)
    }

    /**
     * Logs the error name, builds a message for some error types, then maps the error to an alert
     * type through AlertUtil. The dialog gets this fragment as listener and the coupon line as
     * data, so the button callbacks receive that line. FUTURE_TIME_ERROR is the only type that
     * returns early, showing the order timing dialog instead of an alert.
     */
    @SuppressLint("WrongConstant")
    fun showCouponErrorAlert(
        couponLine: OrderCoupon?,
        couponErrorType: CouponWizardHelper.CouponErrorType,
    ) {
        Analytics.trackError("Coupons", couponErrorType.name)
        var message: String? = null
        when (couponErrorType) {
            CouponWizardHelper.CouponErrorType.BELOW_MINIMUM_ORDER_AMOUNT -> {
                // This branch needs a non-null coupon line; the message is the coupon's minimum
                // order amount, a space, then the error string.
                val coupon =
                    CouponUtil.getCouponFromCouponCode(couponLine!!.couponCode, session)
                message =
                    CouponUtil.getMinimumOrderAmount(coupon) + " " + getString(R.string.coupon_amount_error)
            }

            CouponWizardHelper.CouponErrorType.FUTURE_TIME_STORE_CLOSED_DELIVERY -> {
                Analytics.trackAlert(
                    "Coupons", "Store is closed for future order delivery"
                )
            }

            CouponWizardHelper.CouponErrorType.FUTURE_TIME_STORE_CLOSED_CARRYOUT -> {
                Analytics.trackAlert(
                    "Coupons", "Store is closed for future order carryout"
                )
            }

            CouponWizardHelper.CouponErrorType.FUTURE_TIME_ERROR -> {
                // Registered under the dialog's class name before it is shown. A true result
                // clears the future order time; false, or a missing key, opens the order timing
                // screen.
                childFragmentManager.setFragmentResultListener(
                    OrderTimingDialogFragment::class.java.name, this,
                ) { _, bundle ->
                    val didNow =
                        bundle.getBoolean("OrderTimingDialogFragment_result_key", false)
                    if (didNow) {
                        orderHelper.clearFutureOrderTime()
                    } else {
                        startActivity(
                            Intent(
                                requireContext(),
                                OrderTimingActivity::class.java
                            )
                        )
                    }
                }
                OrderTimingDialogFragment.show(childFragmentManager, null, null)
                // Skips the alert mapping below, because the timing dialog replaces the alert.
                return
            }
            CouponWizardHelper.CouponErrorType.STORE_OPTED_OUT_FOR_COBB -> {
                // These case-insensitive checks add only analytics; message stays null for these
                // types.
                if (couponLine?.couponCode?.contains("cobb", true) == true)
                    Analytics.trackAlert("Coupons", "COBB Redeem Error – Coupon Not Available")
            }

            CouponWizardHelper.CouponErrorType.PROMO_CODE_INACTIVE_VIOLATION -> {
                if (couponLine?.couponCode?.contains("cobb", true) == true)
                    Analytics.trackAlert("Coupons", "COBB Redeem Error – Date Not Valid")
            }
            CouponWizardHelper.CouponErrorType.USAGE_COUNT_VIOLATION -> {
                if (couponLine?.couponCode?.contains("cobb", true) == true)
                    Analytics.trackAlert("Coupons", "COBB Redeem Error – Offer Already Redeemed")
            }
            CouponWizardHelper.CouponErrorType.PROMO_CODE_INVALIDATED_VIOLATION -> {
                if (couponLine?.couponCode?.contains("cobb", true) == true)
                    Analytics.trackAlert("Coupons", "COBB Redeem Error – No Qualifying Order")
            }
            else -> Unit
        }
        var alertType = AlertUtil.getAlertTypeFromCouponError(couponLine, couponErrorType)
        var alertMessage: String? = null
        // An invalid service method alert is swapped for the wrong service method alert, whose
        // neutral button leads to choosing another service method.
        if (alertType == AlertType.COUPON_INVALID_SERVICE_METHOD) {
            alertType = AlertType.COUPON_WRONG_SERVICE_METHOD
            if (couponLine?.couponCode?.contains("cobb", true) == true)
                Analytics.trackAlert("Coupons", "COBB Redeem Error – Wrong Service Method")
            alertMessage = AlertUtil.getCouponInvalidServiceMethodAlertMessage(
                session, requireContext(), couponLine?.couponCode
            )
            // Only the generic text has each space turned into a newline; for example "a b c"
            // becomes "a\nb\nc". Any store-specific text is kept as is.
            message = if (alertMessage == getString(R.string.coupon_invalid_service_method_generic_message)) {
                alertMessage?.replace(" ", "\n")
            } else {
                alertMessage
            }
            Analytics.trackEvent(Analytics.Builder("Coupon with Wrong Service Method").build())
        }
        // The !! requires AlertUtil to return an alert type for this error. alertMessage stays
        // null except in the wrong service method case.
        val dialog = generateSimpleAlertDialog(alertType!!, message, alertMessage)
        dialog.setOnAlertDialogListener(this)
        dialog.setData(couponLine)
        dialog.show(parentFragmentManager)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a pending deep link action of this kind is carried out whenever
        // the screen becomes visible; the host must be a BaseActivity for the cast to work.
        if (DeepLinkManager.getInstance().containsAction(6)) {
            DeepLinkActionHandler.getInstance()
                .executePendingActionKt(6, requireActivity() as BaseActivity)
        }
    }

    /**
     * Both views are looked up in the inflated layout. The offscreen limit equals the tab count,
     * so both pages stay alive once created.
     */
    private fun setupViewPager() {
        val viewPager = requireView().findViewById<ViewPager>(R.id.container)
        viewPager.offscreenPageLimit = TAB_COUNT
        viewPager.adapter = CouponPagerAdapter()
        tabLayout = requireView().findViewById(R.id.coupons_tabs)
        // setupWithViewPager builds the tabs from the adapter, so both indexes exist for the !!
        // lookups. The titles are set after this call because the rebuild would replace them.
        tabLayout.setupWithViewPager(viewPager)

        ViewUtil.addDividerToTabs(tabLayout)

        tabLayout.getTabAt(LOCAL_COUPONS_TAB_INDEX)!!.text =
            getString(R.string.local_coupon_section_title)
        tabLayout.getTabAt(NATIONAL_COUPONS_TAB_INDEX)!!.text =
            getString(R.string.national_coupon_section_title)

        // Any position other than the local index is logged as national.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                Analytics.trackEvent(
                    Analytics.Builder(
                        "Coupons",
                        if (tab.position == LOCAL_COUPONS_TAB_INDEX) "Local Coupons" else "National Coupons",
                        "Tap"
                    ).build()
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * Only the visible page is resumed. Position zero gives the store coupons list and any other
     * position gives the national one. FragmentPagerAdapter calls getItem only when no fragment is
     * already attached for that position.
     */
    @SuppressLint("WrongConstant")
    inner class CouponPagerAdapter :
        FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                LOCAL_COUPONS_TAB_INDEX -> StoreCouponsFragment()
                else -> NationalCouponsFragment()
            }
        }

        override fun getCount(): Int {
            return TAB_COUNT
        }
    }

    /**
     * Partial products are cleared before leaving. Either branch finishes the host activity, so
     * back navigation does not return to this list.
     */
    private fun goToCouponWizard() {
        DomProductHelper(session).clearPartialProductsResetProductController()
        // Pulse code 8878 opens the menu instead of the coupon wizard
        if (couponWizardHelper.coupon.pulseCode.equals("8878", true)) {
            orderHelper.clearPrices()
            startActivity(
                MenuActivity.getActivityIntent(
                    requireContext(),
                    null,
                    false
                )
            )
        } else {
            CouponWizardActivity.openActivityFromCouponList(requireContext())
        }
        requireActivity().finish()
    }

    /**
     * data is the coupon line set on the dialog in showCouponErrorAlert. For an exclusivity
     * violation, non-bundle coupons are removed from the cart and then the same coupon is loaded
     * again. Wrong service method only logs the decline, and the two loyalty alerts open rewards
     * or sign-in.
     */
    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType?, data: Any?) {
        when (alertType) {
            AlertType.COUPON_EXCLUSIVITY_VIOLATION -> {
                val couponLine = data as OrderCoupon
                CartHelper(session).removeNonBundleCoupons()
                couponsViewModel.loadStoreCoupon(
                    session,
                    couponLine.couponCode
                )
            }

            AlertType.COUPON_WRONG_SERVICE_METHOD -> {
                Analytics.trackEvent(
                    Analytics.Builder(
                        "Coupon with Wrong Service Method",
                        "No Thanks", "Tap"
                    ).build()
                )

            }

            AlertType.LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER -> startActivity(
                ProfileActivity.IntentBuilder(activity).navigateToRewards().build()
            )

            AlertType.LOYALTY_MEMBER_COUPON_UNAVAILABLE_FOR_CUSTOMER_NOT_AUTHENTICATED -> startActivity(
                Intent(context, LoginActivity::class.java)
            )

            else -> {

            }
        }
    }

    override fun onSimpleAlertNegativeButtonClicked(alertType: AlertType?, data: Any?) = Unit

    /**
     * Only the wrong service method alert acts here. The analytics label names the other method: a
     * carryout order logs "Order Delivery" and anything else logs "Order Carryout". The deep link
     * list is then reset to hold one add-coupon action, and the screen opened depends on the
     * coupon's first valid service method.
     */
    override fun onSimpleAlertNeutralButtonClicked(alertType: AlertType, data: Any?) {
        if (alertType == AlertType.COUPON_WRONG_SERVICE_METHOD) {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Coupon with Wrong Service Method",
                    if (OrderUtil.isCarryOutOrder(orderHelper.serviceMethod)) "Order Delivery" else "Order Carryout",
                    "Tap"
                ).build()
            )
            // Cleared first so that only the add-coupon action queued next is pending.
            DeepLinkManager.getInstance().clearActionList()
            // Fall back to the dialog's coupon when no pending coupon code exists
            val pulseCode = couponsViewModel.pendingCouponCode ?: (data as? OrderCoupon)?.couponCode
            DeepLinkManager.getInstance().addAction(
                8,
                DeepLinkAddCouponAction(pulseCode)
            )
            // The dialog's coupon is preferred, with the pending code as a fallback; with neither
            // there is nothing to look up. Only the first valid service method picks the destination.
            val couponCode = (data as? OrderCoupon)?.couponCode ?: pulseCode ?: return
            val availableServiceMethods = CouponUtil.getValidServiceMethodsFromCouponCode(
                session, couponCode
            )
            // DELIVERY goes to saved addresses if any exist, or else to address entry. HOTSPOT
            // opens the hotspot screen, and any other method opens the store list.
            when (availableServiceMethods!![0]) {
                ServiceMethod.DELIVERY -> {
                    if (CustomerUtil.isSavedAddressExists(session)) {
                        // Navigate to Saved Address Screen
                        startActivity(
                            Intent(
                                requireContext(),
                                SavedAddressActivity::class.java
                            )
                        )
                    } else {
                        // Open the Address Screen
                        startActivity(
                            Intent(
                                requireContext(),
                                AddressTypeActivity::class.java
                            )
                        )
                    }
                }
                ServiceMethod.HOTSPOT -> startActivity(
                    Intent(
                        requireContext(),
                        HotspotActivity::class.java
                    )
                )
                else -> startActivity(
                    Intent(
                        requireContext(),
                        StoreListActivity::class.java
                    )
                )
            }
        }
    }

    override fun onSimpleAlertDismissed(alertType: AlertType?, data: Any?) {}

    /**
     * The upsell keys are public so other fragments can build the bundle read in onUpsellResult.
     */
    companion object {
        /**
         * Used both on the outgoing login intent and on the result intent read by the launcher.
         */
        private const val EXTRA_COUPON_CODE = "com.bralenor.coupon.activity.EXTRA_COUPON_CODE"
        const val UPSELL_KEY = "upsell-key"
        const val UPSELL_COUPON = "upsell-coupon"
        const val UPSELL_PRODUCT = "upsell-product"
        const val UPSELL_ACCEPTED = "upsell-accepted"
        private const val LOCAL_COUPONS_TAB_INDEX = 0
        private const val NATIONAL_COUPONS_TAB_INDEX = 1
        /**
         * Used both as the adapter's page count and as the offscreen page limit, and matches the
         * two tab indexes above.
         */
        private const val TAB_COUNT = 2

        /**
         * Takes no arguments; everything the fragment needs comes from the session and the view
         * model.
         */
        fun newInstance() = CouponsFragment()
    }
}
