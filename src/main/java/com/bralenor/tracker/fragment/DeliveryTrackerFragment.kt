/*
 * Shows a delivery order on a Google map with store, customer and driver markers, and keeps the
 * map, an overlay, the full-screen status text and a driver-profile button in step with tracker
 * updates. Arguments from newInstance supply the first coordinates and status. onAfterViews wires
 * the views and the activity-scoped view models, starts loading the map, and observes tracker
 * status, which flows through updateNewTrackerStatus into updateStatusInfo and
 * refreshCoordinatesInMap. The map comes up in two stages: onMapReady adds the markers, and camera
 * moves run only after the map-loaded callback sets isMapLoaded. Orders this map does not handle,
 * and requests to expand, collapse or enlarge the map, are passed to GpsHotSpotTrackerViewModel.
 */
package com.bralenor.tracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.customer.Coordinates
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.store.StoreCoordinates
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus
import com.bralenor.ecommerce.order.models.tracker.DriverInformation
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.fragments.tracker.DriverProfileDialogFragment
import com.bralenor.tracker.main.GpsHotSpotTrackerViewModel
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.TrackerStatusUtil
import com.bralenor.utils.ViewUtil
import com.bralenor.utils.getResizedBitMap
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Date

/**
 * Acts as its own map-ready callback and marker-click listener, so onMapReady and onMarkerClick
 * are invoked by the map once getMapAsync completes and markers are tapped.
 */
class DeliveryTrackerFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Read from the arguments in onAfterViews. It enables map gestures, chooses the analytics
     * screen name on marker taps and keeps the tracking card visible when the button is hidden.
     */
    private var mIsFullScreenMap: Boolean = false
    /**
     * Driver position, set only for driver-moving delivery statuses with a non-zero latitude; null
     * means no car marker is drawn.
     */
    private var mDriverLatLng: LatLng? = null
    private lateinit var mTrackerViewModel: TrackerViewModel
    private lateinit var mGpsHotSpotTrackerViewModel: GpsHotSpotTrackerViewModel
    private lateinit var mMainTextView: TextView
    /**
     * Marker references are compared in onMarkerClick to tell which icon was tapped.
     */
    private var mStoreLocationMarker: Marker? = null
    private var mCustomerLocationMarker: Marker? = null
    private var mDriverLocationMarker: Marker? = null
    private var mStoreLatLng: LatLng? = null
    /**
     * Once set, this is never replaced by later statuses, so the customer marker is added at most
     * once after the map exists.
     */
    private var mCustomerLatLng: LatLng? = null
    private var mGoogleMap: GoogleMap? = null
    private lateinit var mSecondaryTextView: TextView
    /**
     * Stays false until the map-loaded callback fires; until then updateCamera ignores every
     * camera update.
     */
    private var isMapLoaded: Boolean = false
    private lateinit var mMapContainer: FrameLayout
    private lateinit var mDriverTrackingInfo: CardView
    /**
     * Null until the first status that qualifies for the driver button, so it doubles as the flag
     * that the driver-info observer is already registered.
     */
    private var mCtaButton: Button? = null
    private var mShouldShowOverLay: Boolean = false
    /**
     * Starts as the status passed in the arguments and is replaced by each status
     * updateNewTrackerStatus accepts; updateStatusInfo and the ETA snippet read it.
     */
    private var mTrackerOrderStatus: TrackerOrderStatus? = null
    private lateinit var mOverlayLL: LinearLayout

    override fun onAfterViews() {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        // Both view models are scoped to the activity, so they share state with other screens that
        // use the same activity.
        mTrackerViewModel =
            ViewModelProvider(requireActivity()).get(TrackerViewModel::class.java)
        mGpsHotSpotTrackerViewModel =
            ViewModelProvider(requireActivity()).get(GpsHotSpotTrackerViewModel::class.java)
        mMainTextView = requireView().findViewById(R.id.full_screen_main_text)
        mMapContainer = requireView().findViewById(R.id.map_container)
        mSecondaryTextView = requireView().findViewById(R.id.full_screen_secondary_text)
        mDriverTrackingInfo = requireView().findViewById(R.id.tracking_info)
        mCtaButton = null
        mStoreLatLng = AddressUtil.parseStoreCoordinates(
            requireArguments().getSerializable(ARG_EXTRA_STORE_COORDINATES) as StoreCoordinates?
        )

        // A latitude of exactly 0.0 is treated as "no location"; the longitude is not checked.
        mTrackerOrderStatus = requireArguments().getSerializable(ARG_EXTRA_TRACKER_STATUS) as TrackerOrderStatus?
        if (mTrackerOrderStatus != null) {
            mTrackerOrderStatus!!.deliveryLocation.let {
                if (it != null && it.latitude != 0.0) {
                    mCustomerLatLng = LatLng(it.latitude, it.longitude)
                }
            }
            mTrackerOrderStatus!!.currentLocation.let {
                if (it != null && it.latitude != 0.0) {
                    mDriverLatLng = LatLng(it.latitude, it.longitude)
                }
            }
        }

        requireView().findViewById<ImageButton>(R.id.bt_map_expand_back).apply {
            setImageResource(if (mIsFullScreenMap) R.drawable.ic_map_collapse else R.drawable.ic_map_expand)
            setOnClickListener {
                onExpandButtonClick(it)
            }
        }

        // In full-screen mode, two page views are logged and the tracking card is shown. The GPS
        // text is filled at once from the current value and then kept current by the observer, and
        // the hotspot info is hidden.
        mIsFullScreenMap = requireArguments().getBoolean(ARG_EXTRA_IS_EXPAND_STATE, false)
        if (mIsFullScreenMap) {
            Analytics.trackPageView(
                Analytics.Builder("Expanded Map")
                    .eventLabel("Current tracker stage ${getOrderStatus(mTrackerViewModel.trackerStatusData.value)}")
                    .build()
            )

            Analytics.trackPageView(
                Analytics.Builder("Delivery Tracker")
                    .build()
            )
            mDriverTrackingInfo.visibility = View.VISIBLE
            updateFullScreenText(mTrackerViewModel.gpsTrackerStatusData.value)
            mTrackerViewModel.gpsTrackerStatusData.observe(this) {
                updateFullScreenText(it)
            }
            requireView().findViewById<View>(R.id.hotspot_info_container).visibility =
                View.GONE
        }

        // The overlay is first decided from the argument status; each status from the observer
        // below then decides it again.
        mShouldShowOverLay = requireArguments().getBoolean(ARG_EXTRA_SHOW_INITIAL_OVERLAY, false)
        mOverlayLL = requireView().findViewById(R.id.overlay_ll)
        handleShowingOverLay()
        mTrackerViewModel.trackerStatusData.observe(this) {
            updateNewTrackerStatus(it)
        }
    }
    /**
     * Builds an arrival time from a wait range such as "20-30" and a start date: the upper bound,
     * 30, is passed with the date to reformatDateForTrackerHotspot.
     */
    private fun getEstArrivalTime(estimatedWaitMinutes: String?, dateString: String?): String? {
        // Returns null when either input is blank.
        if(StringUtil.isBlank(estimatedWaitMinutes) || StringUtil.isBlank(dateString)) {
            return null
        }

        // Trailing empty parts are dropped, so "20-" becomes ["20"]. A value like that, or one
        // with no dash such as "25", gives an empty string rather than null.
        val estimatedWaitMinutesArray = estimatedWaitMinutes!!.split("-").dropLastWhile { it.isEmpty() }
        if(estimatedWaitMinutesArray.size < 2) {
            return ""
        }

        // toInt throws NumberFormatException if the part after the first dash is not a whole
        // number.
        val estimatedArrivalTime = estimatedWaitMinutesArray[1].toInt()
        return DateFormatUtil.reformatDateForTrackerHotspot(dateString, estimatedArrivalTime)
    }

    /**
     * Used as an analytics label: the enum name of the order status, or an empty string when there
     * is no status.
     */
    private fun getOrderStatus(trackerOrderStatus: TrackerOrderStatus?): String {
        return if (trackerOrderStatus == null) "" else trackerOrderStatus.orderStatus.name
    }

    /**
     * Registers the observer that turns driver-info loads into the profile dialog. It is called
     * once, when the button is first found, so it is in place before any click starts a load.
     */
    private fun handleOnCtaButtonClicked() {
        mTrackerViewModel.driverInformationAndLoading.observe(viewLifecycleOwner) {
            onDriverInfoChanged(it)
        }
    }

    /**
     * Only acts when the arguments asked for the overlay. With no status yet it is shown; it is
     * hidden once the order is on the rack, out the door, cancelled or complete, and shown for
     * every other status.
     */
    private fun handleShowingOverLay() {
        if (mShouldShowOverLay.not()) {
            return
        }

        if (mTrackerOrderStatus == null) {
            mOverlayLL.visibility = View.VISIBLE
            return
        }

        mTrackerOrderStatus?.let {
            if (it.orderStatus == OrderStatus.ON_THE_RACK
                || it.orderStatus == OrderStatus.OUT_THE_DOOR
                || it.orderStatus == OrderStatus.CANCELLED
                || it.orderStatus == OrderStatus.COMPLETE) {
                mOverlayLL.visibility = View.GONE
            } else {
                mOverlayLL.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The driver button needs the customer-experience flag plus at least one of the profile or
     * badges flags.
     */
    private fun isCtaFeatureEnabled() =
        Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CTA_CUSTOMER_EXPERIENCE) &&
            (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CTA_PROFILE) ||
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CTA_BADGES))

    /**
     * IN_PROGRESS shows loading and stops there. Any other status hides loading, and the dialog
     * opens only when driver information came back non-null.
     */
    private fun onDriverInfoChanged(result: Pair<LoadingDataStatus, DriverInformation?>) {
        val (status, driverInformation) = result
        if (status == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
            return
        }

        hideLoading()
        driverInformation?.let { driver ->
            val driverName = mTrackerViewModel.getDriverName()
            // The badges and profile flags are passed separately, so the dialog receives each
            // one's value independently.
            DriverProfileDialogFragment.newInstance(driverName, driver, Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CTA_BADGES), Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.CTA_PROFILE))
                .show(requireActivity().supportFragmentManager, "DriverProfileDialogFragment")
        }
    }

    /**
     * Only starts the load; the result reaches onDriverInfoChanged through the observer registered
     * in handleOnCtaButtonClicked.
     */
    private fun onCtaButtonClicked(storeId: String, driverId: String) {
        mTrackerViewModel.loadDriverInformation(session, storeId, driverId)
    }

    /**
     * Does not change the map itself: it logs analytics and asks GpsHotSpotTrackerViewModel for
     * the opposite of the current expand state.
     */
    private fun onExpandButtonClick(view: View) {
        if (mIsFullScreenMap) {
            Analytics.trackEvent(Analytics.Builder("Expanded Map")
                .eventName("Collapse Map")
                .eventLabel(getOrderStatus(mTrackerViewModel.trackerStatusData.value))
                .build())
            mGpsHotSpotTrackerViewModel.onGpsMapExpandStateChanged(
                GpsHotSpotTrackerViewModel.Map.REMOVE_EXPAND_STATE
            )

        } else {
            Analytics.trackProductSelected("Order Confirmation", "Expand Map")
            mGpsHotSpotTrackerViewModel.onGpsMapExpandStateChanged(
                GpsHotSpotTrackerViewModel.Map.TO_EXPAND_STATE
            )
        }
    }

    /**
     * Returning null from getInfoWindow makes the map draw its default frame around the view from
     * getInfoContents. That view is inflated again each time a window opens, and a blank title or
     * snippet hides its text view; markers here always get an empty title.
     */
    inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View {
            val infoWindow = layoutInflater.inflate(R.layout.custom_info_window, null)
            val tvTitle = infoWindow.findViewById<TextView>(R.id.iw_title)
            if (StringUtil.isNotBlank(marker.title)) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = marker.title
            } else {
                tvTitle.visibility = View.GONE
            }
            val tvSnippet = infoWindow.findViewById<TextView>(R.id.iw_snippet)
            if (StringUtil.isNotBlank(marker.snippet)) {
                tvSnippet.visibility = View.VISIBLE
                tvSnippet.text = marker.snippet
            } else {
                tvSnippet.visibility = View.GONE
            }
            return infoWindow
        }

    }

    /**
     * Camera updates from earlier refreshes were skipped while isMapLoaded was false, so a refresh
     * is run again here with animation once the map has loaded.
     */
    private fun markMapLoaded() {
        isMapLoaded = true
        refreshCoordinatesInMap(true, updateStatusInfo())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the fragment framework adds the view to the container.
        return inflater.inflate(R.layout.fragment_delivery_tracker, container, false)
    }

    override fun onDestroy() {
        // The adapter is an inner class holding a reference to this fragment, so it is removed
        // from the map before the fragment is destroyed.
        mGoogleMap?.setInfoWindowAdapter(null)
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap.apply {
            val uiSettings = googleMap.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMapToolbarEnabled = false
            // Gestures are enabled only in full-screen mode; the small embedded map stays fixed.
            uiSettings.setAllGesturesEnabled(mIsFullScreenMap)
            googleMap.setInfoWindowAdapter(InfoWindowAdapter())
            setOnMapLoadedCallback { markMapLoaded() }
            // Store and customer markers are added here only if their coordinates are already
            // known. The car marker is left to refreshCoordinatesInMap, and a customer location
            // that arrives later is added by updateNewTrackerStatus.
            if (mStoreLatLng != null) {
                mStoreLocationMarker = addMarker(
                    MarkerOptions().position(mStoreLatLng!!).anchor(ANCHOR_POINT, ANCHOR_POINT).icon(
                    BitmapDescriptorFactory.fromBitmap(getResizedBitMap(R.drawable.ic_location_store_confirmed, resources)!!)
                ))
            }
            if (mCustomerLatLng != null) {
                mCustomerLocationMarker = addMarker(
                    MarkerOptions().position(mCustomerLatLng!!).anchor(ANCHOR_POINT, ANCHOR_POINT)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                getResizedBitMap(R.drawable.ic_marker_1, resources)!!
                            )
                        )
                )
            }
            setOnMarkerClickListener(this@DeliveryTrackerFragment)
        }
        // Runs even though the map may not have loaded yet: the markers and snippets are set now,
        // and any camera move waits for markMapLoaded.
        refreshCoordinatesInMap(true, updateStatusInfo())
    }

    /**
     * Tapped markers are matched against the three stored references and logged under the screen
     * that is showing. Returning false keeps the map's default tap behaviour of centring the
     * marker and opening its info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val screenName = if (mIsFullScreenMap) "Delivery Tracker" else "Order Confirmation"
        when (marker) {
            mStoreLocationMarker -> Analytics.trackProductSelected(screenName, "Store Icon")
            mCustomerLocationMarker -> Analytics.trackProductSelected(screenName, "Delivery Location Icon")
            mDriverLocationMarker -> Analytics.trackProductSelected(screenName, "Car Icon")
        }
        return false
    }

    /**
     * The car marker is removed and re-created on every call, so it always sits at the latest
     * driver position. The camera then frames the store and customer while the order is
     * dispatched, zooms on the customer when complete or the driver is in, and otherwise frames
     * the customer and the driver.
     */
    private fun refreshCoordinatesInMap(toAnimate: Boolean, status: DeliveryStatus?) {
        if (mDriverLocationMarker != null) {
            mDriverLocationMarker!!.remove()
            mDriverLocationMarker = null
        }
        val builder = LatLngBounds.Builder()
        if (status == DeliveryStatus.DISPATCHED) {
            var updateMapBoundaries = false
            if (mStoreLatLng != null) {
                updateMapBoundaries = true
                builder.include(mStoreLatLng!!)
            }
            if (mCustomerLatLng != null) {
                updateMapBoundaries = true
                builder.include(mCustomerLatLng!!)
            }
            if (updateMapBoundaries) {
                // With only the store known, the map zooms to it at level 15 instead of fitting
                // bounds around a single point.
                if (mCustomerLatLng == null) {
                    updateCamera(toAnimate, CameraUpdateFactory.newLatLngZoom(mStoreLatLng!!, ZOOM_LEVEL_NORMAL))
                } else {
                    updateCamera(
                        toAnimate,
                        CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtil.getMapFragmentPadding(mMapContainer))
                    )
                }
            }
        } else if (status == DeliveryStatus.COMPLETE || status == DeliveryStatus.DRIVER_IN) {
            // No car marker is drawn in these states; the early return skips the driver branch.
            if (mCustomerLatLng != null) {
                updateCamera(toAnimate, CameraUpdateFactory.newLatLngZoom(mCustomerLatLng!!, ZOOM_LEVEL_NORMAL))
            }
            return
        } else {
            // Reached for UNKNOWN and for any driver-moving status. The car marker is added only
            // if the map exists.
            var updateMapBoundaries = false
            if (mCustomerLatLng != null) {
                updateMapBoundaries = true
                builder.include(mCustomerLatLng!!)
            }
            if (mDriverLatLng != null && mGoogleMap != null) {
                updateMapBoundaries = true
                builder.include(mDriverLatLng!!)
                val marker = mGoogleMap!!.addMarker(
                    MarkerOptions().position(mDriverLatLng!!)
                        .anchor(ANCHOR_POINT, ANCHOR_POINT).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                getResizedBitMap(
                                    R.drawable.ic_location_car,
                                    resources
                                )!!
                            )
                        )
                )
                mDriverLocationMarker = marker
                // mTrackerOrderStatus is non-null here, because updateStatusInfo returns
                // DISPATCHED when it is null and DISPATCHED never reaches this branch.
                val seconds = mTrackerOrderStatus!!.customerEtaInSeconds
                // The ETA snippet is shown only for a positive ETA: 45 seconds shows "<1", and 150
                // seconds gives 150/60 = 2.5, rounded to 3 minutes.
                if (seconds > 0) {
                    marker!!.title = ""
                    if (seconds < 60) {
                        marker.snippet = getString(
                            R.string.map_event_hour_tracker_hotspot, "<1"
                        )
                    } else {
                        val minutes = Math.round(seconds / 60.toDouble()).toInt()
                        marker.snippet = getString(
                            R.string.map_event_hour_tracker_hotspot, minutes.toString()
                        )
                    }
                    marker.showInfoWindow()
                }
            }
            if (updateMapBoundaries) {
                updateCamera(
                    toAnimate,
                    CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtil.getMapFragmentPadding(mMapContainer))
                )
            }
        }
    }

    private fun updateCamera(
        toAnimate: Boolean,
        cameraUpdate: CameraUpdate
    ) {
        // Camera updates before the map has loaded are dropped, not queued. The flag passed is
        // true unless an animated update is asked for while the map is full screen.
        if (isMapLoaded) {
            ViewUtil.safelyUpdateCamera(
                mGoogleMap, mMapContainer, !toAnimate || !mIsFullScreenMap,
                cameraUpdate
            )
        }
    }

    /**
     * A null value leaves both texts as they were. The secondary line is shown only when there is
     * a multiple-run message.
     */
    private fun updateFullScreenText(trackerStatusData: TrackerViewModel.TrackerStatusData?) {
        if (trackerStatusData != null) {
            mMainTextView.text = trackerStatusData.gpsStatus
            mMainTextView.visibility = View.VISIBLE
            if (StringUtil.isNotBlank(trackerStatusData.multipleRunMessage)) {
                mSecondaryTextView.visibility = View.VISIBLE
                mSecondaryTextView.text = trackerStatusData.multipleRunMessage
            } else {
                mSecondaryTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Cancelled, hotspot and carryout orders are not drawn here; they are handed back to
     * GpsHotSpotTrackerViewModel at the end.
     */
    private fun updateNewTrackerStatus(trackerOrderStatus: TrackerOrderStatus) {
        if (trackerOrderStatus.orderStatus != OrderStatus.CANCELLED &&
            trackerOrderStatus.serviceMethod != ServiceMethod.HOTSPOT && !TrackerStatusUtil.isCarryout(trackerOrderStatus.serviceMethod)
        ) {
            // The driver button appears only when the feature flags are on, the order is out the
            // door and a driver id is present. Otherwise an existing button is hidden and the
            // tracking card stays visible only in full-screen mode.
            if (isCtaFeatureEnabled() &&
                trackerOrderStatus.orderStatus == OrderStatus.OUT_THE_DOOR &&
                trackerOrderStatus.driverId != null
            ) {
                // The button is looked up and the driver-info observer is registered once per view;
                // later statuses just update its visibility and click target.
                if (mCtaButton == null) {
                    mCtaButton = requireView().findViewById(R.id.cta_button)
                    handleOnCtaButtonClicked()
                }
                mCtaButton!!.visibility = View.VISIBLE
                mDriverTrackingInfo.visibility = View.VISIBLE
                mTrackerViewModel.setDriverName(trackerOrderStatus.driverName)
                // The listener is set again on every qualifying status, so a click always loads
                // the latest store and driver ids.
                mCtaButton!!.setOnClickListener {
                    onCtaButtonClicked(trackerOrderStatus.storeId, trackerOrderStatus.driverId)
                }
            } else if (mCtaButton != null) {
                mCtaButton!!.visibility = View.GONE
                mDriverTrackingInfo.visibility = if (mIsFullScreenMap) View.VISIBLE else View.GONE
            }

            mTrackerOrderStatus = trackerOrderStatus
            handleShowingOverLay()
            val currentLocation: Coordinates? = trackerOrderStatus.currentLocation
            val deliveryStatus = trackerOrderStatus.deliveryStatus
            // A driver position is kept only after the driver has left the store and before
            // delivery ends; for any other status the car marker is cleared on the next refresh.
            if (deliveryStatus == DeliveryStatus.LEFT_STORE ||
                trackerOrderStatus.deliveryStatus == DeliveryStatus.APPROACHING_DESTINATION ||
                trackerOrderStatus.deliveryStatus == DeliveryStatus.AT_THE_DOOR
            ) {
                if (currentLocation != null && currentLocation.latitude != 0.0) {
                    mDriverLatLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                } else {
                    mDriverLatLng = null
                }
            } else {
                mDriverLatLng = null
            }
            // Before the map is ready, only updateStatusInfo runs, for its enlarge request; its
            // marker updates do nothing because no markers exist yet.
            if (mGoogleMap == null) {
                updateStatusInfo()
                return
            }
            val deliveryLocation: Coordinates? = trackerOrderStatus.deliveryLocation
            // The customer location is filled in from a status only if the arguments did not
            // provide one.
            if (mCustomerLatLng == null && deliveryLocation != null &&
                deliveryLocation.latitude != 0.0
            ) {
                mCustomerLatLng = LatLng(deliveryLocation.latitude, deliveryLocation.longitude)
                mCustomerLocationMarker = mGoogleMap!!.addMarker(
                    MarkerOptions().position(mCustomerLatLng!!)
                        .anchor(ANCHOR_POINT, ANCHOR_POINT).icon(
                            BitmapDescriptorFactory.fromBitmap(
                                getResizedBitMap(
                                    R.drawable.ic_marker_1,
                                    resources
                                )!!
                            )
                        )
                )
            }

            val status = updateStatusInfo()
            // Status updates move the camera without animation; only the first load animates.
            refreshCoordinatesInMap(false, status)
            // An ETA below 1 second while the driver is still travelling is logged as an analytics
            // error.
            if (
                (status == DeliveryStatus.LEFT_STORE || status == DeliveryStatus.APPROACHING_DESTINATION)
                && trackerOrderStatus.customerEtaInSeconds < 1
            ) {
                Analytics.trackError("Order Confirmation", "Invalid Delivery Tracker ETA")
            }
        } else {
            mGpsHotSpotTrackerViewModel.onGPSMapCannotHandleTrackerOrderStatus()
        }
    }

    /**
     * Works out the delivery status to show for the current tracker order status
     * and updates the customer marker's info window accordingly.
     *
     * @return the resolved delivery status
     */
    private fun updateStatusInfo(): DeliveryStatus? {
        // With no status, DISPATCHED is used. An UNKNOWN delivery status is inferred from the
        // order status: for example, IN_THE_OVEN becomes DISPATCHED and COMPLETE becomes COMPLETE,
        // while other order statuses stay UNKNOWN.
        var status = if (mTrackerOrderStatus == null) DeliveryStatus.DISPATCHED else {
            if (mTrackerOrderStatus!!.deliveryStatus == DeliveryStatus.UNKNOWN) {
                when (mTrackerOrderStatus!!.orderStatus) {
                    OrderStatus.BEING_MADE, OrderStatus.IN_THE_OVEN, OrderStatus.ON_THE_RACK, OrderStatus.FUTURE, OrderStatus.WAITING -> DeliveryStatus.DISPATCHED
                    OrderStatus.COMPLETE -> DeliveryStatus.COMPLETE
                    else -> mTrackerOrderStatus!!.deliveryStatus
                }
            } else {
                mTrackerOrderStatus!!.deliveryStatus
            }
        }
        // Statuses that need the driver's position fall back to UNKNOWN when there is no current
        // location or its latitude is 0.0. mTrackerOrderStatus cannot be null here, since null
        // gives DISPATCHED.
        if (status != DeliveryStatus.DISPATCHED &&
            status != DeliveryStatus.COMPLETE &&
            status != DeliveryStatus.DRIVER_IN &&
            (mTrackerOrderStatus!!.currentLocation == null ||
                mTrackerOrderStatus!!.currentLocation!!.latitude == 0.0)
        ) {
            status = DeliveryStatus.UNKNOWN
            Analytics.trackError("Order Confirmation", "Invalid Delivery Location")
        }

        // When delivery is done, the customer marker shows the arrival message instead of an ETA.
        if (status == DeliveryStatus.COMPLETE || status == DeliveryStatus.DRIVER_IN) {
            mCustomerLocationMarker?.let {
                it.title = ""
                it.snippet = getString(R.string.map_event_you_have_arrived)
                it.showInfoWindow()
            }
        } else {
            if (mTrackerOrderStatus != null && mCustomerLocationMarker != null) {
                var delivery: String? = null

                if (mTrackerOrderStatus!!.customerEtaInSeconds > 0) {
                    // if ETA is not zero/negative, then use it to get delivery_TIME
                    delivery = DateFormatUtil.calculateDeliveryTime(Date(), mTrackerOrderStatus!!.customerEtaInSeconds)
                } else if (mTrackerOrderStatus!!.startTime != null && mTrackerOrderStatus!!.deliveryStatus != DeliveryStatus.AT_THE_DOOR && mTrackerOrderStatus!!.deliveryStatus != DeliveryStatus.APPROACHING_DESTINATION) {
                    // Used only when there is no positive ETA and the driver is not approaching or
                    // at the door. The start time is formatted, then combined with the upper bound
                    // of the wait range by getEstArrivalTime.
                    val startdate = DateFormatUtil.formatDate(
                        mTrackerOrderStatus!!.startTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    delivery = getEstArrivalTime(
                        mTrackerOrderStatus!!.estimatedWaitMinutes,
                        startdate
                    )
                }

                // show the estimated arrival only when one could be worked out
                mCustomerLocationMarker?.let {
                    if (StringUtil.isNotBlank(delivery)) {
                        it.title = ""
                        it.snippet =
                            getString(R.string.estimated_arrival_at, delivery)
                        it.showInfoWindow()
                    } else {
                        // A null or blank arrival clears the snippet and closes any open window,
                        // so an old estimate is not left on screen.
                        it.title = ""
                        it.snippet = ""
                        it.hideInfoWindow()
                    }
                }
            }
        }

        // This runs on every call, from map setup, map load and each status, so the enlarge
        // request can be sent more than once for the same order.
        if (mTrackerOrderStatus != null &&
            mTrackerOrderStatus!!.orderStatus == OrderStatus.OUT_THE_DOOR &&
            status != DeliveryStatus.UNKNOWN
        ) {
            mGpsHotSpotTrackerViewModel.onGpsMapEnlarge()
        }
        return status
    }

    companion object {

        /**
         * Zoom used when the camera centres on a single point rather than fitting bounds.
         */
        private const val ZOOM_LEVEL_NORMAL = 15f
        private const val ARG_EXTRA_IS_EXPAND_STATE = "ARG_EXTRA_IS_EXPAND_STATE"
        private const val ARG_EXTRA_STORE_COORDINATES = "ARG_EXTRA_STORE_COORDINATES"
        private const val ARG_EXTRA_TRACKER_STATUS = "ARG_EXTRA_TRACKER_STATUS"
        private const val ARG_EXTRA_SHOW_INITIAL_OVERLAY = "ARG_EXTRA_SHOW_INITIAL_OVERLAY"
        /**
         * An anchor of 0.5 on both axes centres each marker icon on its coordinate.
         */
        private const val ANCHOR_POINT = 0.5f

        @JvmStatic
        fun newInstance(
            mStoreCoordinates: StoreCoordinates?,
            mTrackerOrderStatus: TrackerOrderStatus?,
            expandState: Boolean,
            shouldShowInitialOverlay: Boolean
        ): DeliveryTrackerFragment {
            val args = Bundle()
            args.putSerializable(
                ARG_EXTRA_STORE_COORDINATES,
                mStoreCoordinates
            )
            args.putSerializable(ARG_EXTRA_TRACKER_STATUS, mTrackerOrderStatus)
            args.putBoolean(ARG_EXTRA_IS_EXPAND_STATE, expandState)
            args.putBoolean(ARG_EXTRA_SHOW_INITIAL_OVERLAY, shouldShowInitialOverlay)
            val fragment = DeliveryTrackerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
