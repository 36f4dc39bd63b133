/*
 * Shows a delivery hotspot on an embedded map, with an info window giving the expected arrival
 * time and, once the driver is on the way, a driver marker labelled with minutes to arrival.
 * onAfterViews reads the arguments and activity-scoped view models, then setUpHotspot requests the
 * map, schedules a delayed camera reload and observes tracker LiveData. onMapReady adds the
 * hotspot pin and sets the first camera; later tracker updates pass through updateNewTrackerInfo
 * and handleDriverLocation, which change markers and reframe the camera through loadHotspot.
 * mEstArrivalTime is shared by the argument path, the tracker path and the info window adapter,
 * and map work is guarded on mGoogleMap because data can arrive before the map is ready.
 */
package com.bralenor.fragments.tracker

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.tracker.main.GpsHotSpotTrackerViewModel
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.PermissionUtil
import com.bralenor.utils.ViewUtil
import com.bralenor.utils.getResizedBitMap
import com.google.android.gms.location.LocationServices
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

/**
 * Passed to getMapAsync as the OnMapReadyCallback, and registered as the my-location button
 * listener only when location permission is granted.
 */
class TrackerHotspotInfoFragment() : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnMyLocationButtonClickListener {
    private lateinit var mTrackerViewModel: TrackerViewModel
    /**
     * Set in onAfterViews before setUpHotspot runs; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHotspotLatLng: LatLng

    /**
     * Null until onMapReady, so showMarker calls made before then do nothing; the time is kept in
     * mEstArrivalTime and applied again once the map is ready.
     */
    private var mMarker: Marker? = null
    /**
     * Created on the first usable driver location and moved on later ones; while it exists,
     * adjustMapCamera includes it in the camera bounds.
     */
    private var mDriverMarker: Marker? = null
    private var mGoogleMap: GoogleMap? = null
    private var mMapContainer: FrameLayout? = null
    /**
     * Text shown in the hotspot info window. While blank, updateNewTrackerInfo falls back to
     * deriving it from the wait estimate.
     */
    private var mEstArrivalTime: String? = null
    /**
     * Read from the arguments. It enables map gestures, picks the expand or compress icon, decides
     * which expand state the button requests and feeds the flag passed by updateCamera.
     */
    private var mIsFullScreenMap = false

    /**
     * Fields must be assigned in this order, because setUpHotspot reads mTrackerViewModel and,
     * through later callbacks, mHotspotLatLng and mMapContainer.
     */
    override fun onAfterViews() {
        val argHotspot = requireArguments().getSerializable(ARG_HOTSPOT) as Hotspot
        mHotspotLatLng = LatLng(argHotspot.latitude, argHotspot.longitude)
        mIsFullScreenMap = requireArguments().getBoolean(ARG_EXTRA_IS_EXPAND_STATE, false)
        // Scoped to the activity, so it is the same instance that other screens of that activity
        // update with tracker data.
        mTrackerViewModel = requireActivity().run {
            ViewModelProvider(
                this,
                defaultViewModelProviderFactory
            )[TrackerViewModel::class.java]
        }
        mMapContainer = requireView().findViewById(R.id.mapFrameLayout)


        setUpHotspot()
        // Also activity-scoped; it is captured by the expand button's click listener.
        val mViewModel = requireActivity().run {
            ViewModelProvider(
                this,
                defaultViewModelProviderFactory
            )[GpsHotSpotTrackerViewModel::class.java]
        }
        val button = requireView().findViewById<ImageButton>(R.id.expandImageButton).apply {
            setImageResource(if (mIsFullScreenMap) R.drawable.ic_map_compress else R.drawable.ic_map_expand)
            setOnClickListener { handleExpandClick(mViewModel) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tracker_hotspot, container, false)
    }

    /**
     * Lint is silenced because isMyLocationEnabled is only set after the runtime permission check
     * below.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        mGoogleMap = map
        map?.apply {
            if (PermissionUtil.isLocationPermissionGranted(context)) {
                // enable current location inside map
                isMyLocationEnabled = true
                // enable current location button on top right
                setOnMyLocationButtonClickListener(this@TrackerHotspotInfoFragment)
            }
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMapToolbarEnabled = false
            // With gestures off, the compact map can't be panned or zoomed, so only camera updates
            // move it.
            uiSettings.setAllGesturesEnabled(mIsFullScreenMap)
            setInfoWindowAdapter(InfoWindowAdapter())
            // add hotspot marker into map
            mMarker = addMarker(
                MarkerOptions().position(LatLng(mHotspotLatLng.latitude, mHotspotLatLng.longitude))
                    .anchor(ANCHOR_POINT, ANCHOR_POINT)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_custom_pin))
            )

            // show marker at map
            if (StringUtil.isNotBlank(mEstArrivalTime)) {
                // Applies an arrival time that was computed before the map existed.
                showMarker(mEstArrivalTime)
            }

            // Passing true means the flag sent to safelyUpdateCamera is false when expanded and
            // true otherwise; for example, expanded gives !true || !true, which is false.
            updateCamera(
                true,
                CameraUpdateFactory.newLatLngZoom(LatLng(
                    mHotspotLatLng.latitude,
                    mHotspotLatLng.longitude
                ), ZOOM_LEVEL_NORMAL)
            )
        }
    }

    /**
     * Returning true marks the click as handled, so the map doesn't move the camera to the user's
     * location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        return true
    }


    /**
     * Only asks the view model for the other state; mIsFullScreenMap itself is left unchanged
     * here.
     */
    private fun handleExpandClick(mViewModel: GpsHotSpotTrackerViewModel) {
        if (mIsFullScreenMap) {
            mViewModel.onGpsMapExpandStateChanged(GpsHotSpotTrackerViewModel.Map.REMOVE_EXPAND_STATE)
        } else {
            mViewModel.onGpsMapExpandStateChanged(GpsHotSpotTrackerViewModel.Map.TO_EXPAND_STATE)
        }
    }

    private fun reloadHotspotIfAttached() {
        // The delayed callback can fire after the fragment has left its activity; loadHotspot
        // needs requireContext, which would throw then.
        if (activity == null) return
        loadHotspot()
    }

    private fun loadHotspot() {
        // Without permission there is no user location, so the camera just centres on the hotspot.
        if (!PermissionUtil.isLocationPermissionGranted(context)) {
            adjustMapCamera(null)
            return
        }
        LocationServices.getFusedLocationProviderClient(requireContext())
            .lastLocation
            .addOnCompleteListener {
                // A failed task leaves the camera unchanged. A successful task with no cached
                // location passes null, which centres on the hotspot.
                if (it.isSuccessful) {
                    adjustMapCamera(it.result)
                }
            }
    }

    private fun setUpHotspot() {
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.mapFragment) as SupportMapFragment
        // onMapReady runs later, so everything below may run before mGoogleMap is set.
        mapFragment.getMapAsync(this)

        // reload the hotspot after a short delay
        Handler().postDelayed({
            reloadHotspotIfAttached()
        }, 2000)

        // The trackerStatusData observer below only handles driver location, so the current status
        // is run through updateNewTrackerInfo once here.
        mTrackerViewModel.trackerStatusData.value?.let {
            updateNewTrackerInfo(it)
        }

        // observing tracker change data from server and update google map accordingly
        mTrackerViewModel.trackerStatusChangedData.observe(
            this,
            { refreshTrackerStatus(it) })
        // observing tracker data from server and set driver icon according to that
        mTrackerViewModel.trackerStatusData.observe(
            this,
            { handleDriverLocation(it) })

        // The wait estimate from the arguments is applied at start; tracker data can replace it
        // later.
        handleEstArrivalTime(
            requireArguments().getString(ARG_ESTIMATED_WAIT_TIME),
            requireArguments().getString(ARG_STORE_PLACE_ORDER_TIME)
        )
    }

    /**
     * Fits the camera to the hotspot, the user's last location and, if present, the driver marker.
     * Does nothing until the map is ready.
     */
    private fun adjustMapCamera(location: Location?) {
        if (mGoogleMap == null) {
            return
        }
        if (location == null) {
            updateCamera(
                false,
                CameraUpdateFactory.newLatLngZoom(mHotspotLatLng, ZOOM_LEVEL_NORMAL)
            )
            return
        }
        val builder = LatLngBounds.Builder()
        builder.include(mHotspotLatLng)
        builder.include(LatLng(location.latitude, location.longitude))
        mDriverMarker?.let { builder.include(it.position) }
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            builder.build(),
            ViewUtil.getMapFragmentPadding(mMapContainer)
        )
        // Unlike updateCamera, this always passes true as the flag.
        ViewUtil.safelyUpdateCamera(mGoogleMap, mMapContainer, true, cameraUpdate)
    }

    private fun handleEstArrivalTime(estimatedWaitMinutes: String?, placeOrderTime: String?) {
        // Both a wait range and an order time are needed to compute an arrival time.
        if (StringUtil.isBlank(estimatedWaitMinutes) || StringUtil.isBlank(placeOrderTime)) {
            return
        }

        // A range such as "20-30" splits into ["20","30"], and the upper bound 30 is added to the
        // order time. "20-30-" also ends as two parts because trailing empty pieces are dropped. A
        // single value such as "25" gives one part and sets nothing.
        val estimatedMinutes = estimatedWaitMinutes!!.split("-").dropLastWhile { it.isEmpty() }
        if (estimatedMinutes.size >= 2) {
            val deliveryTime = DateFormatUtil.reformatDateForTrackerHotspot(
                placeOrderTime,
                estimatedMinutes[1].toInt()
            )

            if (StringUtil.isNotBlank(deliveryTime)) {
                mEstArrivalTime = deliveryTime
                showMarker(deliveryTime)
            }
        }
    }

    /**
     * The camera is reframed first, then the status is applied to the markers.
     */
    private fun refreshTrackerStatus(status: TrackerOrderStatus) {
        loadHotspot()
        updateNewTrackerInfo(status)
    }

    /**
     * Out-the-door and complete orders get a delivery time from the start time plus the delivery
     * seconds, and unknown or cancelled orders hide the pin text and skip the fallback. Every
     * other status goes straight to the fallback below.
     */
    private fun updateNewTrackerInfo(status: TrackerOrderStatus) {
        when (status.orderStatus) {
            OrderStatus.OUT_THE_DOOR,
            OrderStatus.COMPLETE -> {
                // get delivery time
                val time = DateFormatUtil.calculateDeliveryTime(
                    status.startTime,
                    status.orderDeliveryTimeSecs
                )
                // show marker at map
                if (StringUtil.isNotBlank(time)) {
                    mEstArrivalTime = time
                    showMarker(mEstArrivalTime)
                }
                mGoogleMap?.let {
                    // Runs only if the map is ready; otherwise the satellite view and the card
                    // stay unchanged until a later status arrives.
                    it.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    // make visible map container view
                    requireView().findViewById<View>(R.id.mapContainerCardView).visibility =
                        View.VISIBLE
                }
            }
            OrderStatus.UNKNOWN, OrderStatus.CANCELLED -> {
                hideMarker()
                return
            }
            else -> {}
        }
        // Only fills a missing time, so a computed delivery time is never replaced by the wait
        // estimate. The start time is formatted into the pattern handleEstArrivalTime receives.
        if (StringUtil.isBlank(mEstArrivalTime)) {
            handleEstArrivalTime(
                status.estimatedWaitMinutes, DateFormatUtil.formatDate(
                    status.startTime, "yyyy-MM-dd HH:mm:ss"
                )
            )
        }
    }

    private fun handleDriverLocation(status: TrackerOrderStatus) {
        mGoogleMap?.let {
            val location = status.currentLocation
            // Only these three delivery states show the driver, and a location with latitude
            // exactly 0.0 is skipped.
            if ((status.deliveryStatus === DeliveryStatus.LEFT_STORE
                        || status.deliveryStatus === DeliveryStatus.APPROACHING_DESTINATION
                        || status.deliveryStatus === DeliveryStatus.AT_THE_DOOR)
                && location != null && location.latitude != 0.0
            ) {

                val driverLatLng = LatLng(
                    location.latitude,
                    location.longitude
                )

                if (mDriverMarker == null) {
                    mDriverMarker = it.addMarker(
                        MarkerOptions().position(
                            driverLatLng
                        )
                            .anchor(ANCHOR_POINT, ANCHOR_POINT)
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getResizedBitMap(
                                        R.drawable.ic_driver_location,
                                        resources
                                    )!!
                                )
                            )
                    )
                } else {
                    mDriverMarker!!.position = driverLatLng
                }

                // Under 60 seconds shows "<1". Otherwise seconds are rounded to minutes, for
                // example 150 s → 2.5 → "3" and 89 s → 1.48 → "1".
                if (status.customerEtaInSeconds > 0) {
                    mDriverMarker!!.title = ""
                    if (status.customerEtaInSeconds < 60) {
                        mDriverMarker!!.snippet = getString(
                            R.string.tracker_hotspot_driver_arrival_minutes,
                            "<1"
                        )
                    } else {
                        mDriverMarker!!.snippet =
                            getString(
                                R.string.tracker_hotspot_driver_arrival_minutes,
                                Math.round(status.customerEtaInSeconds / 60.0)
                                    .toInt().toString()
                            )
                    }
                    // The map shows one info window at a time, so this closes the hotspot's
                    // window.
                    mDriverMarker!!.showInfoWindow()
                }
                // Reframes the camera so the new driver position is inside the bounds.
                loadHotspot()
            }
        }
    }

    /**
     * The adapter shows mEstArrivalTime for this marker, not the snippet, so callers keep that
     * field in step with the time passed here.
     */
    private fun showMarker(time: String?) {
        mMarker?.apply {
            title = getString(R.string.tracker_hotspot_time)
            snippet = time
            showInfoWindow()
        }
    }

    /**
     * mEstArrivalTime is kept, so the old time shows again if this info window is reopened.
     */
    private fun hideMarker() {
        mMarker?.apply {
            title = ""
            snippet = ""
            hideInfoWindow()
        }
    }

    private fun updateCamera(fitToSize: Boolean, cameraUpdate: CameraUpdate) {
        ViewUtil.safelyUpdateCamera(
            mGoogleMap,
            mMapContainer,
            (!fitToSize || !mIsFullScreenMap),
            cameraUpdate
        )
    }

    /**
     * Returning null from getInfoWindow keeps the default frame and bubble, and getInfoContents
     * fills its inside.
     */
    private inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View {
            val layout = layoutInflater.inflate(R.layout.view_tracker_custom_info_window, null)
            (layout.findViewById<View>(R.id.tv_message) as TextView).text =
                if (marker == mDriverMarker) marker.snippet else mEstArrivalTime
            return layout
        }
    }

    companion object {
        /**
         * 0.5 on both axes centres a marker icon on its position.
         */
        private const val ANCHOR_POINT = 0.5f
        private const val ZOOM_LEVEL_NORMAL = 15f
        private const val ARG_HOTSPOT = "arg_hotspot"
        private const val ARG_ESTIMATED_WAIT_TIME = "arg_estimated_wait_time"
        private const val ARG_STORE_PLACE_ORDER_TIME = "arg_store_place_order_time"
        private const val ARG_EXTRA_IS_EXPAND_STATE = "ARG_EXTRA_IS_EXPAND_STATE"

        /**
         * Blank or null time strings mean no initial arrival estimate. The hotspot must be
         * Serializable to go into the bundle.
         */
        @JvmStatic
        fun newInstance(
            argHotspot: Hotspot,
            estimatedWaitTime: String?,
            storePlaceOrderTime: String?,
            isExpandState: Boolean
        ) = TrackerHotspotInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_HOTSPOT, argHotspot)
                putString(ARG_ESTIMATED_WAIT_TIME, estimatedWaitTime)
                putString(ARG_STORE_PLACE_ORDER_TIME, storePlaceOrderTime)
                putBoolean(ARG_EXTRA_IS_EXPAND_STATE, isExpandState)
            }
        }
    }
}
