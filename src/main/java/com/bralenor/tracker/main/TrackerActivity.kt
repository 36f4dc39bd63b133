/*
 * Shows the order tracker screen for a placed order. It reads the order data that IntentBuilder
 * wrote into the intent, creates a TrackerViewModel that polls order status, and passes the same
 * data to a series of feature delegates that each handle one part of the screen. Polling and the
 * status pill run only between onStart and onStop. A tracker failure shows a dialog whose positive
 * button sets polling up again. Toolbar and system back presses go to the GPS/hotspot delegate
 * first, then to the DTM delegate, and only then to the default navigation.
 */
package com.bralenor.tracker.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.common.kt.BaseActivity
import com.bralenor.common.kt.navigateToInitialLaunchWithClearTask
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.customer.Coordinates
import com.bralenor.ecommerce.order.models.loyalty.ActivityDetail
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.fragments.tracker.TrackerFeedbackFragment
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.fragment.ArgumentReader
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.AlertType
import java.io.Serializable

class TrackerActivity : BaseActivity() {
    private lateinit var trackerStatusPill: TrackerStatusPill
    /**
     * Kept as a field, unlike most delegates, because both back-press paths ask it whether it
     * consumes the press.
     */
    private lateinit var gpsOrHotspotDelegateDelegate: GpsOrHotspotDelegateDelegate
    private lateinit var dtmDelegate: DtmDelegate
    private lateinit var placeOrderFeaturesDelegate: PlaceOrderFeaturesDelegate
    private lateinit var trackerInfo: TrackerInfo
    /**
     * Stays null when the intent carries no place-order data, and is passed to the delegates as
     * null in that case.
     */
    private var placeOrderTrackerInfo: PlaceOrderTrackerInfo? = null

    internal lateinit var trackerViewModel: TrackerViewModel
    internal var trackerFeedbackFragment: TrackerFeedbackFragment? = null

    /**
     * Registered during field initialisation because AndroidX requires launchers to be registered
     * before the activity reaches STARTED; its result is forwarded to placeOrderFeaturesDelegate.
     */
    private val launchDelayedAccountCreation: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> handleDelayedAccountActivityResult(result) }

    /**
     * Uses the session configuration when present and otherwise falls back to the cached
     * configuration, so this property is non-null even when the session has no configuration
     * loaded.
     */
    override val applicationConfiguration: ApplicationConfiguration
        get() = when (session.applicationConfiguration) {
            null -> ConfigProvider.getCachedConfiguration()
            else -> session.applicationConfiguration
        }

    override fun onAfterViews() {
        setContentView(R.layout.activity_tracker)
        onBackPresOverride { handleOnBackPress() }
        setUpActivityToolBar(R.drawable.ic_back_blue)

        // From API 33 (TIRAMISU) the extras are read through the extractor helpers; older versions
        // use the untyped getters, where the safe cast turns an extra of the wrong type into null.
        val intent = intent
        val trackerInfoExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CheckoutArgsExtractor.getTrackerInfo(intent) as? TrackerInfo
            } else {
                intent.getParcelableExtra<Parcelable>(EXTRA_TRACKER_INFO) as? TrackerInfo
            }
        // Tracker info is a hard precondition: an intent built without it fails here with a
        // NullPointerException, before any delegate is created.
        trackerInfo = trackerInfoExtra!!

        val placeOrderDataExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ArgumentReader.getPlaceOrderData(intent)
            } else {
                intent.getSerializableExtra(EXTRA_PLACE_ORDER_DATA) as? PlaceOrderTrackerInfo
            }
        placeOrderTrackerInfo = placeOrderDataExtra as PlaceOrderTrackerInfo?

        val storeProfileExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ArgumentReader.getStoreProfile(intent)
            } else {
                intent.getSerializableExtra(EXTRA_STORE_PROFILE) as? StoreProfile
            }
        var storeProfile = storeProfileExtra as StoreProfile?
        if (storeProfile == null) {
            storeProfile = session.storeProfile
        }

        val trackerStatusExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ArgumentReader.getTrackerOrderStatus(intent)
            } else {
                intent.getSerializableExtra(EXTRA_TRACKER_ORDER_STATUS) as? TrackerOrderStatus
            }
        val trackerStatus = trackerStatusExtra as TrackerOrderStatus?

        val isCustomerEnrolledInLoyalty = intent.getBooleanExtra(EXTRA_ENROLLED, false)

        // Must run before startTrackerStatusPolling, which reads trackerStatusData.value from the
        // view model created here.
        initializeViewModel(trackerStatus)
        startTrackerStatusPolling()

        RateAppDelegate(this, placeOrderTrackerInfo, session, isCustomerEnrolledInLoyalty)

        val shouldLaunchDelayedAccountCreation =
            intent.getBooleanExtra(EXTRA_FROM_DELAYED_ACCOUNT, false)

        // Assigned before the activity is started, which is when a delayed-account result can
        // first be delivered to handleDelayedAccountActivityResult.
        placeOrderFeaturesDelegate = PlaceOrderFeaturesDelegate(
            this,
            placeOrderTrackerInfo,
            session,
            isCustomerEnrolledInLoyalty,
            launchDelayedAccountCreation,
            shouldLaunchDelayedAccountCreation,
        )

        val pointsDetailsExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ArgumentReader.getPointsInfoDetails(intent)
            } else {
                intent.getSerializableExtra(EXTRA_POINTS_DETAILS)
            }
        // The unchecked cast trusts that the points extra holds ActivityDetail items, as
        // putDelayedEnrolledAndPoints writes it.
        @Suppress("UNCHECKED_CAST")
        val pointsDetails = pointsDetailsExtra as List<ActivityDetail>?
        LoyaltyUiDelegate(
            this,
            placeOrderTrackerInfo,
            session,
            appConfiguration,
            trackerInfo,
            pointsDetails,
            isCustomerEnrolledInLoyalty,
        )
        ContactlessDelegate(this, placeOrderTrackerInfo)

        trackerStatusPill = TrackerStatusPill(this, trackerInfo, placeOrderTrackerInfo)
        gpsOrHotspotDelegateDelegate = GpsOrHotspotDelegateDelegate(
            this,
            placeOrderTrackerInfo,
            session,
            appConfiguration,
            trackerInfo,
        )
        dtmDelegate = DtmDelegate(this, placeOrderTrackerInfo)
        StoreCheckInDelegate(
            this,
            trackerInfo,
            placeOrderTrackerInfo,
            isCustomerEnrolledInLoyalty,
        )
        StJudeDelegate(this, placeOrderTrackerInfo, session, appConfiguration)
        DeliveryInsuranceDelegate(this, trackerInfo, appConfiguration)
        SavedEasyOrderDelegate(this, placeOrderTrackerInfo)
        StoreReviewDelegate(this, placeOrderTrackerInfo, session)
        StoreAddressDelegate(this)
        FeedBackDelegate(this, trackerInfo)
        DinnerBellDelegate(
            this,
            placeOrderTrackerInfo,
            appConfiguration,
            trackerInfo,
            intent.getStringExtra(EXTRA_DINNER_BELL_GROUP_ORDER_ID),
            intent.getStringExtra(EXTRA_DINNER_BELL_GROUP_ID),
        )
        OrderDetailsDelegate(this, placeOrderTrackerInfo, session)

        // Passes the intent or session profile along with the tracker's store id, so the view
        // model can load the profile.
        trackerViewModel.loadStoreProfile(session, storeProfile, trackerInfo.storeId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar path passes true and the system back path passes false. The
                // delegates are asked in a fixed order, and the first one that consumes the press
                // stops navigation.
                if (gpsOrHotspotDelegateDelegate.isDelegateHandlingBackPress(true)) return true
                if (dtmDelegate.isDelegateHandlingBackPress()) return true
                // Without a session configuration the app restarts from its initial launch screen
                // with a cleared task; otherwise it returns to HomeActivity.
                if (session.applicationConfiguration == null) {
                    navigateToInitialLaunchWithClearTask(this)
                } else {
                    HomeActivity.openActivity(this)
                }
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sends the page view on every start, so returning to the screen counts as a new view.
        trackPageLoad()
        trackerStatusPill.onStart()
        trackerViewModel.startTrackerPolling()
    }

    override fun onStop() {
        // Stops the pill and polling before super.onStop(), mirroring onStart, so no status
        // updates arrive while the screen is hidden.
        trackerStatusPill.onStop()
        trackerViewModel.stopTrackerPolling()
        super.onStop()
    }

    fun setUpActivityToolBar(resId: Int, titleString: String? = null) {
        setUpToolBar(resId, titleString)
    }

    // Returns true only when no delegate consumes the back press.
    private fun handleOnBackPress(): Boolean {
        // The || short-circuits, so the DTM delegate is not asked when the GPS/hotspot delegate
        // already consumed the press.
        return !(gpsOrHotspotDelegateDelegate.isDelegateHandlingBackPress(false) ||
            dtmDelegate.isDelegateHandlingBackPress())
    }

    private fun initializeViewModel(initialStatus: TrackerOrderStatus?) {
        // ViewModelProvider returns the same instance across configuration changes for this
        // activity.
        trackerViewModel = ViewModelProvider(this)[TrackerViewModel::class.java]
        trackerViewModel.loadInitialTrackerStatus(initialStatus)
        // The emitted value is ignored; every emission while the activity is at least started
        // shows a new unavailable dialog.
        trackerViewModel.trackerFailureData.observe(this) { showTrackerUnavailableDialog() }
    }

    private fun startTrackerStatusPolling() {
        // Passes the status currently held by the view model, so a restart after a failure begins
        // from the last known status.
        trackerViewModel.setUpTrackerPolling(
            session,
            trackerInfo,
            trackerViewModel.trackerStatusData.value,
        )
    }

    private fun showTrackerUnavailableDialog() {
        Analytics.trackError("Order Confirmation", "Tracker Unavailable")
        val dialogFragment =
            generateSimpleAlertDialog(AlertType.TRACKER_UNAVAILABLE)
        // Only the positive button restarts polling; dismissing the dialog any other way leaves
        // polling as the failure left it.
        dialogFragment.setPositiveButtonListener { showToastAndRestartPolling() }
        dialogFragment.show(supportFragmentManager, "TRACKER_UNAVAILABLE")
    }

    private fun showToastAndRestartPolling() {
        Toast.makeText(
            this,
            getString(R.string.checkout_restore_tracker_polling_message),
            Toast.LENGTH_LONG,
        ).show()
        startTrackerStatusPolling()
    }

    private fun handleDelayedAccountActivityResult(result: androidx.activity.result.ActivityResult) {
        placeOrderFeaturesDelegate.handleDelayedAccountActivityResult(result)
    }

    internal fun trackPageLoad() {
        // The SDK returns the customer's loyalty flag as a Boolean, which the analytics builder
        // receives as the string "True" or "False".
        val hasLoyalty = if (DominosSDK.getManagerFactory().getCustomerManager(session).isCustomerEnrolledInLoyalty) "True" else "False"
        val analyticsBuilder = Analytics.Builder("Order Confirmation", "/order_confirmation")
            .hasLoyalty(hasLoyalty)

        val orderDto = placeOrderTrackerInfo?.orderDto
        // Location, store and wait-time parameters are added only for orders that have a delivery
        // hotspot; other orders send just the page and loyalty flag.
        if (orderDto != null && orderDto.getDeliveryHotspot() != null) {
            // set customer location params
            val coordinates: Coordinates = orderDto.getAddress().getCoordinates()
            analyticsBuilder.customerLatitude(coordinates.latitude.toString()).customerLongitude(coordinates.longitude.toString())

            // set store location params
            val deliveryHotspot = orderDto.getDeliveryHotspot()
            analyticsBuilder.storeId(deliveryHotspot.getStoreID())

            AnalyticsUtil.getLowAndHighWaitingTime(
                analyticsBuilder,
                orderDto.getEstimatedWaitMinutes(),
                true
            )

            // Overrides the SDK flag. For example, a customer reported as not enrolled gets "True"
            // when this hotspot order has a resolved loyalty customer id.
            if (orderDto.pricePlaceLoyalty?.resolvedCustomerId != null) {
                analyticsBuilder.hasLoyalty("True")
            }
        }
        Analytics.trackPageView(analyticsBuilder.build())
    }

    /**
     * Tracker info is required at construction because onAfterViews cannot run without it; every
     * other extra is optional.
     */
    class IntentBuilder(
        context: Context,
        trackerInfo: TrackerInfo
    ) {
        private val intent: Intent = Intent(context, TrackerActivity::class.java)
            .putExtra(EXTRA_TRACKER_INFO, trackerInfo)

        fun putPlaceOrderData(
            placeOrderTrackerInfo: PlaceOrderTrackerInfo
        ): IntentBuilder {
            intent.putExtra(EXTRA_PLACE_ORDER_DATA, placeOrderTrackerInfo)
            return this
        }

        fun putStoreProfile(storeProfile: StoreProfile?): IntentBuilder {
            intent.putExtra(EXTRA_STORE_PROFILE, storeProfile)
            return this
        }

        fun putTrackerOrderStatus(
            trackerOrderStatus: TrackerOrderStatus
        ): IntentBuilder {
            intent.putExtra(EXTRA_TRACKER_ORDER_STATUS, trackerOrderStatus)
            return this
        }

        fun putDelayedEnrolledAndPoints(
            enrolled: Boolean,
            pointsDetails: List<ActivityDetail>?
        ): IntentBuilder {
            intent.putExtra(EXTRA_ENROLLED, enrolled)
            if (pointsDetails != null) {
                // Written only when non-null, so a missing list reads back as null. The cast
                // throws ClassCastException if the runtime list type is not Serializable.
                intent.putExtra(EXTRA_POINTS_DETAILS, pointsDetails as Serializable)
            }
            return this
        }

        fun putIsFromDelayedAccountCreation(): IntentBuilder {
            intent.putExtra(EXTRA_FROM_DELAYED_ACCOUNT, true)
            return this
        }

        fun putExtraDinnerBellGroupOrderId(groupId: String?, groupOrderId: String?): IntentBuilder {
            intent.putExtra(EXTRA_DINNER_BELL_GROUP_ID, groupId)
            intent.putExtra(EXTRA_DINNER_BELL_GROUP_ORDER_ID, groupOrderId)
            return this
        }

        /**
         * Returns the builder's own Intent instance, so later put calls on the same builder also
         * change an intent that was already built.
         */
        fun build(): Intent = intent
    }

    companion object {
        /**
         * Public unlike the other keys, so code outside this class can read or write the tracker
         * info extra.
         */
        const val EXTRA_TRACKER_INFO = "EXTRA_TRACKER_INFO"

        /**
         * The remaining keys are private, so only IntentBuilder writes them and they must match
         * the getters used in onAfterViews.
         */
        private const val EXTRA_ENROLLED = "com.bralenor.activities.enrolled.info"
        private const val EXTRA_TRACKER_ORDER_STATUS = "EXTRA_TRACKER_ORDER_STATUS"
        private const val EXTRA_PLACE_ORDER_DATA = "EXTRA_PLACE_ORDER_DATA"
        private const val EXTRA_POINTS_DETAILS = "com.bralenor.activities.points.info_details"
        private const val EXTRA_STORE_PROFILE = "EXTRA_STORE_PROFILE"
        private const val EXTRA_FROM_DELAYED_ACCOUNT = "tracker.extra.from.delayed.account"
        private const val EXTRA_DINNER_BELL_GROUP_ID = "tracker.extra.dinner.bell.group.id"
        private const val EXTRA_DINNER_BELL_GROUP_ORDER_ID = "tracker.extra.dinner.bell.group.order.id"
    }
}
