/*
 * Chooses between a hotspot panel and a live GPS delivery map for the tracker screen and runs
 * whichever one fits the order. At construction it reads the current tracker status, or falls back
 * to the order carried in from checkout, to find a hotspot. With a hotspot it adds the hotspot
 * fragment and info views right away. Without one it waits for the store profile and then adds the
 * GPS map. Expand, failure and enlarge signals from a shared view model open, close or resize a
 * full-screen copy of either map. The activity's back handling asks this class first.
 */
package com.bralenor.tracker.main

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.store.StoreCoordinates
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.fragments.tracker.TrackerHotspotInfoFragment
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.fragment.DeliveryTrackerFragment
import com.bralenor.tracker.fragment.GpsOptInFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.views.TrackerHotspotInfoView
import com.bralenor.views.HotspotOrderInfoView

/**
 * Holds the nullable fragment fields that record what is currently shown, so later expand, failure
 * and back-press calls know what to remove.
 */
class GpsOrHotspotDelegateDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
    private val session: MobileAppSession,
    private val appConfig: ApplicationConfiguration,
    private val trackerInfo: TrackerInfo
) {
    //view
    private val mapContainer: FrameLayout by lazy {
        // Found on first use, so the activity's layout must already be inflated before any path
        // touches these containers.
        lookUpMapContainer()
    }
    private val fullGpsBigMapContainer: FrameLayout by lazy {
        lookUpFullGpsBigMapContainer()
    }

    // fragment
    private var gpsTrackerFragment: DeliveryTrackerFragment? = null
    /**
     * A non-null value means that fragment has been added and not yet removed; the remove methods
     * and isDelegateHandlingBackPress rely on this.
     */
    private var fullGpsTrackerFragment: DeliveryTrackerFragment? = null
    private var fullHotSpotFragment: TrackerHotspotInfoFragment? = null

    // viewModel
    private val gpsHotSpotTrackerViewModel: GpsHotSpotTrackerViewModel by lazy {
        // Created on first access; see lookUpGpsHotSpotTrackerViewModel for its scope.
        lookUpGpsHotSpotTrackerViewModel()
    }

    init {
        // Runs during construction and reads trackerStatusData.value once, so only a status
        // already present at that moment can select the hotspot path.
        handleHotSpotGPSMap()
    }

    private fun handleGpsTracker() {
        // Shows no map until the store profile LiveData emits; onStoreProfileReceived then decides
        // whether a GPS map applies.
        activity.trackerViewModel.storeProfileData.observe(activity, Observer(::onStoreProfileReceived))
    }

    private fun handleHotSpot(
        hotspot: Hotspot,
        estimatedWaitMinute: String?,
        placeOrderTime: String?,
        smsPhoneNumber: String?,
        isDtmOrder: Boolean?
    ) {
        mapContainer.visibility = View.VISIBLE
        val fragment: TrackerHotspotInfoFragment = TrackerHotspotInfoFragment.newInstance(
            hotspot,
            estimatedWaitMinute,
            placeOrderTime,
            false
        )

        (activity.supportFragmentManager.beginTransaction())
            .add(R.id.map_container_small, fragment)
            .commit()

        // The info panel is skipped only when isDtmOrder is exactly true and the remote flag is on
        // (it defaults to true); null or false always shows it.
        if (isDtmOrder != true || !Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.DELIVER_TO_ME_TRIP_ENABLED, true)
        ) {
            val customView = LinearLayout(activity)
            customView.orientation = LinearLayout.VERTICAL

            val trackerHotspotInfoView = TrackerHotspotInfoView(activity)
            trackerHotspotInfoView.bindView(hotspot)
            trackerHotspotInfoView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            customView.addView(trackerHotspotInfoView)

            // The SMS row is added only for a non-blank number, so "" or "  " leaves just the
            // hotspot details.
            if (!smsPhoneNumber.isNullOrBlank()) {
                val hotspotOrderInfoView = HotspotOrderInfoView(activity)
                hotspotOrderInfoView.bind(smsPhoneNumber)
                hotspotOrderInfoView.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                customView.addView(hotspotOrderInfoView)
            }

            val orderInfoContainer = activity.findViewById<FrameLayout>(R.id.order_hotspot_info_container)
            orderInfoContainer.visibility = View.VISIBLE
            orderInfoContainer.addView(customView)
        }

        // Each emitted expand state reuses the hotspot and times captured here, so the full-screen
        // map shows the same data as the small one.
        gpsHotSpotTrackerViewModel.gpsMapExpandData.observe(
            activity,
            Observer {
                onHotSpotMapExpandStateChanged(
                    hotspot,
                    estimatedWaitMinute,
                    placeOrderTime,
                    it
                )
            }
        )
    }

    private fun handleHotSpotGPSMap() {
        // A status whose service method is HOTSPOT takes priority; otherwise the order from
        // placeOrderTrackerInfo is used, and with neither all five values stay null, which routes
        // to the GPS path.
        val trackerStatus = activity.trackerViewModel.trackerStatusData.value
        val hotspotResponse: Hotspot?
        val storeRegionCurrentTime: String?
        val storePlaceOrderTime: String?
        val smsPhone: String?
        val metaData: Boolean?
        if (trackerStatus != null && trackerStatus.serviceMethod == ServiceMethod.HOTSPOT) {
            val address = trackerStatus.deliveryLocation
            // A hotspot status with no delivery location ends setup, so neither the hotspot panel
            // nor the GPS map is shown.
            if (address == null) {
                return
            }
            hotspotResponse = trackerStatus.hotspot
            // Overwrites the hotspot's own coordinates in place with the delivery location's, so
            // the map pins the delivery point.
            hotspotResponse!!.apply {
                this.latitude = address.latitude
                this.longitude = address.longitude
            }
            storeRegionCurrentTime = trackerStatus.estimatedWaitMinutes
            // Converts the status start time to a "yyyy-MM-dd HH:mm:ss" string to match the string
            // form used by the checkout order's storePlaceOrderTime.
            storePlaceOrderTime = DateFormatUtil.formatDate(
                trackerStatus.startTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            smsPhone = trackerStatus.phone

            val trackerStatus = activity.trackerViewModel.trackerStatusData.value
            metaData = trackerStatus?.metaData?.dtmOrder
        } else {
            if (placeOrderTrackerInfo != null) {
                val orderDto = placeOrderTrackerInfo.orderDto
                hotspotResponse = orderDto.deliveryHotspot
                storeRegionCurrentTime = orderDto.estimatedWaitMinutes
                storePlaceOrderTime = orderDto.storePlaceOrderTime
                smsPhone = orderDto.notifications?.smsPhoneNumber
                metaData = orderDto.metaData.dtmOrder
            } else {
                hotspotResponse = null
                storeRegionCurrentTime = null
                storePlaceOrderTime = null
                smsPhone = null
                metaData = null
            }
        }
        val hotspotId = hotspotResponse?.id
        // A hotspot with a null or blank id counts as no hotspot, so the GPS path is used instead.
        if (hotspotResponse != null && !hotspotId.isNullOrBlank()) {
            handleHotSpot(hotspotResponse, storeRegionCurrentTime, storePlaceOrderTime, smsPhone, metaData)
        } else {
            handleGpsTracker()
        }
    }

    /**
     * Registers the expand and failure observers before adding the small map, so the signals that
     * map's fragment sends are handled.
     */
    private fun onShowGpsTrackerData(storeProfile: StoreProfile, trackerOrderStatus: TrackerOrderStatus?) {

        gpsHotSpotTrackerViewModel.gpsMapExpandData.observe(
            activity,
            Observer { onGpsMapExpandStateChanged(storeProfile, it) }
        )

        gpsHotSpotTrackerViewModel.gpsMapHandleFailureData.observe(
            activity,
            Observer { onRemoveAllGpsFragmentsRequested() }
        )

        mapContainer.visibility = View.VISIBLE

        // The remote overlay flag goes only to the small map; the full-screen map always gets
        // false here.
        val shouldShowMapOverlibre = Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.GPS_MAP_OVERLAY)
        gpsTrackerFragment = DeliveryTrackerFragment.newInstance(
            storeProfile.storeCoordinates,
            trackerOrderStatus,
            false,
            shouldShowMapOverlibre
        )

        activity.supportFragmentManager.beginTransaction().add(R.id.map_container_small, gpsTrackerFragment!!).commit()

        gpsHotSpotTrackerViewModel.gpsMapEnlargeData.observe(activity, Observer(::resizeMapContainer))

        // The GPS opt-in fragment appears only for an order that came from checkout, when the
        // config has a gpsOptInMinutes value and the custom-notification flag is on.
        if (placeOrderTrackerInfo != null && appConfig.gpsOptInMinutes != null &&
            Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.GPS_CUSTOM_NOTIFICATION)
        ) {
            activity.findViewById<FrameLayout>(R.id.order_hotspot_info_container).visibility = View.VISIBLE
            activity.supportFragmentManager.beginTransaction().add(
                R.id.order_hotspot_info_container,
                GpsOptInFragment.newInstance(placeOrderTrackerInfo.orderDto)
            ).commit()
        }
    }

    private fun onRemoveAllGpsFragmentsRequested() {
        removeAllAttachedGpsFragments()
    }

    /**
     * Removes the full-screen map first, then the small one, hiding its container and clearing the
     * field so a second failure signal does nothing.
     */
    private fun removeAllAttachedGpsFragments() {
        if (fullGpsTrackerFragment != null) {
            removeFullScreenGpsFragment()
        }

        gpsTrackerFragment?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commit()
            mapContainer.visibility = View.GONE
            gpsTrackerFragment = null
        }
    }

    private fun removeFullScreenGpsFragment() {
        // Restores the back-arrow toolbar that showFullScreenGpsFragment replaced with a close
        // icon, then records a page load because the tracker page is visible again.
        activity.setUpActivityToolBar(R.drawable.ic_back_blue, activity.getString(R.string.label_menu))

        activity.supportFragmentManager.beginTransaction().remove(fullGpsTrackerFragment!!).commit()
        fullGpsTrackerFragment = null
        fullGpsBigMapContainer.visibility = View.GONE
        activity.trackPageLoad()
    }

    /**
     * Same teardown as the GPS version, except that no page load is tracked.
     */
    private fun removeFullScreenHotSpotFragment() {
        activity.setUpActivityToolBar(R.drawable.ic_back_blue, activity.getString(R.string.label_menu))
        activity.supportFragmentManager.beginTransaction().remove(fullHotSpotFragment!!).commit()
        fullHotSpotFragment = null
        fullGpsBigMapContainer.visibility = View.GONE
    }

    /**
     * The toolbar swap and the fragment field are set before the commit, so a back press arriving
     * right after it already sees the full-screen state.
     */
    private fun showFullScreenGpsFragment(storeCoordinates: StoreCoordinates) {
        activity.setUpActivityToolBar(
            R.drawable.ic_close_black,
            activity.getString(R.string.tracker_text_delivery_store_location_headline)
        )

        // Takes a fresh snapshot of the tracker status rather than the one the small map was built
        // with, and passes true for the third argument where the small map passes false.
        fullGpsTrackerFragment = DeliveryTrackerFragment.newInstance(
            storeCoordinates,
            activity.trackerViewModel.trackerStatusData.value,
            true,
            false
        )
        fullGpsBigMapContainer.visibility = View.VISIBLE
        activity.supportFragmentManager.beginTransaction().add(R.id.fullscreen_map_container, fullGpsTrackerFragment!!)
            .commit()
    }

    private fun showFullScreenHotSpotMap(
        hotspot: Hotspot,
        estimatedWaitMinute: String?,
        placeOrderTime: String?
    ) {
        activity.setUpActivityToolBar(
            R.drawable.ic_close_black,
            activity.getString(R.string.tracker_text_hotspot_location_headline)
        )

        // Passes true for the last argument where the small hotspot fragment in handleHotSpot
        // passes false.
        fullHotSpotFragment = TrackerHotspotInfoFragment.newInstance(
            hotspot,
            estimatedWaitMinute,
            placeOrderTime,
            true
        )

        fullGpsBigMapContainer.visibility = View.VISIBLE
        activity.supportFragmentManager.beginTransaction().add(R.id.fullscreen_map_container, fullHotSpotFragment!!)
            .commit()
    }

    private fun onStoreProfileReceived(storeProfile: StoreProfile?) {
        val trackerStatus = activity.trackerViewModel.trackerStatusData.value
        // && binds tighter than ||, so this returns when a known status is not DELIVERY or when
        // trackerInfo is not DELIVERY; for example, a null status with trackerInfo set to DELIVERY
        // goes on to show the map.
        if (trackerStatus != null && trackerStatus.serviceMethod != ServiceMethod.DELIVERY ||
            trackerInfo.serviceMethod != ServiceMethod.DELIVERY
        ) {
            return
        }
        onShowGpsTrackerData(storeProfile!!, trackerStatus)
    }

    /**
     * Returns true when it consumed the press by closing a full-screen map; the GPS map is checked
     * before the hotspot map, and false lets the activity handle the press itself.
     */
    fun isDelegateHandlingBackPress(isFromOptionMenu: Boolean): Boolean {
        return when {
            fullGpsTrackerFragment != null -> {
                // Only the event name differs: "Close" for the options-menu close icon, "Back
                // Button" otherwise; the label carries the current order stage, or the text null
                // when the status is missing.
                if (isFromOptionMenu) {
                    Analytics.trackEvent(
                        (
                            Analytics.Builder("Expanded Map")
                                .eventName("Close")
                                .eventLabel(
                                    "Current tracker stage " +
                                        activity.trackerViewModel.trackerStatusData.value?.orderStatus?.name
                                )
                            ).build()
                    )
                } else {
                    Analytics.trackEvent(
                        (
                            Analytics.Builder("Expanded Map")
                                .eventName("Back Button")
                                .eventLabel(
                                    "Current tracker stage " +
                                        activity.trackerViewModel.trackerStatusData.value?.orderStatus?.name
                                )
                            ).build()
                    )
                }
                removeFullScreenGpsFragment()
                true
            }

            fullHotSpotFragment != null -> {
                removeFullScreenHotSpotFragment()
                true
            }

            else -> false
        }
    }

    /**
     * States other than expand and remove-expand are ignored here.
     */
    private fun onGpsMapExpandStateChanged(storeProfile: StoreProfile, expandState: GpsHotSpotTrackerViewModel.Map) {
        when (expandState) {
            GpsHotSpotTrackerViewModel.Map.TO_EXPAND_STATE -> {
                showFullScreenGpsFragment(storeProfile.storeCoordinates)
            }

            GpsHotSpotTrackerViewModel.Map.REMOVE_EXPAND_STATE -> {
                removeFullScreenGpsFragment()
            }

            else -> {}
        }
    }

    private fun onHotSpotMapExpandStateChanged(
        hotspotResponse: Hotspot,
        storeCurrentTime: String?,
        storePlaceOrderTime: String?,
        expandState: GpsHotSpotTrackerViewModel.Map
    ) {
        when (expandState) {
            GpsHotSpotTrackerViewModel.Map.TO_EXPAND_STATE -> {
                showFullScreenHotSpotMap(hotspotResponse, storeCurrentTime, storePlaceOrderTime)
            }

            GpsHotSpotTrackerViewModel.Map.REMOVE_EXPAND_STATE -> {
                removeFullScreenHotSpotFragment()
            }

            else -> {}
        }
    }

    // Grows the small map container to 1.4 times its current height
    private fun resizeMapContainer(value: Boolean?) {
        // Width is kept and height is scaled, then truncated by toInt; for example, 333 px becomes
        // 466 (466.2). Because the current height is read each time, every emission grows the map
        // by another 1.4x.
        val params = LinearLayout.LayoutParams(mapContainer.width, (mapContainer.height * 1.4).toInt())
        mapContainer.layoutParams = params
    }

    private fun lookUpMapContainer(): FrameLayout {
        return activity.findViewById(R.id.map_container_small)
    }

    private fun lookUpFullGpsBigMapContainer(): FrameLayout {
        return activity.findViewById(R.id.fullscreen_map_container)
    }

    private fun lookUpGpsHotSpotTrackerViewModel(): GpsHotSpotTrackerViewModel {
        // Scoped to the activity, so every caller asking this activity's provider for the class
        // gets the same instance and sees the same signals.
        return ViewModelProvider(activity)[GpsHotSpotTrackerViewModel::class.java]
    }
}
