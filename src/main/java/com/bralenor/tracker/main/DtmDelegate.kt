/*
 * Builds the DTM section of the tracker screen once, on construction. For hotspot orders, initDtm
 * reads the hotspot, order GUID and DTM flag from the live tracker status; otherwise it reads them
 * from the placed-order info. It stops early unless the remote feature flag and the hotspot allow
 * the section. It then adds a small map fragment and an info view that is fed by the ETA view
 * model and by later tracker statuses. An expand state from the GPS view model adds or removes a
 * full-screen map, and fullDtmFragment holds that map while it is shown.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.common.kt.permission.CallStorePermission
import com.bralenor.config.ConfigKey
import com.bralenor.dtm.dialogs.DtmSignalDialog
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.fragments.tracker.TrackerDtmInfoFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.viewmodel.DtmEtaViewModel
import com.bralenor.tracker.views.TrackerDtmInfoView

class DtmDelegate(
    private val activity: TrackerActivity,
    private val placeOrderTrackerInfo: PlaceOrderTrackerInfo?
) {
    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with
     * anything else that requests them from the same activity.
     */
    private val gpsHotSpotTrackerViewModel: GpsHotSpotTrackerViewModel by lazy {
        ViewModelProvider(activity)[GpsHotSpotTrackerViewModel::class.java]
    }
    private val dtmEtaViewModel: DtmEtaViewModel by lazy {
        ViewModelProvider(activity)[DtmEtaViewModel::class.java]
    }
    private val mapContainer by lazy { activity.findViewById<FrameLayout>(R.id.dtm_map_container) }
    private val fullGpsBigMapContainer by lazy { activity.findViewById<FrameLayout>(R.id.full_gps_big_map_container) }
    /**
     * This is non-null exactly while the full-screen map is shown, and isDelegateHandlingBackPress
     * uses it to decide whether back closes the map.
     */
    private var fullDtmFragment: TrackerDtmInfoFragment? = null

    init {
        initDtm()
    }

    private fun initDtm() {
        // Latitude and longitude are set only for tracked hotspot orders. The status observer
        // below captures them to fill in hotspots that arrive with a zero latitude.
        var hotSpot: Hotspot? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var orderGuid: String? = null
        val dtm: Boolean?
        val orderCompleted: Boolean?
        val trackerData = activity.trackerViewModel.trackerStatusData.value
        // A live status with the HOTSPOT service method wins. Otherwise the placed-order info is
        // used. With neither, hotSpot stays null and the check below returns.
        if (trackerData != null && trackerData.serviceMethod == ServiceMethod.HOTSPOT) {
            if (trackerData.deliveryLocation == null || trackerData.hotspot == null) {
                return
            }

            // the hotspot takes over the coordinates of the delivery location
            hotSpot = trackerData.hotspot
            // This changes the hotspot object held by the status itself, so the map fragment gets
            // the delivery location's coordinates.
            hotSpot.latitude = trackerData.deliveryLocation!!.latitude
            hotSpot.longitude = trackerData.deliveryLocation!!.longitude
            latitude = hotSpot.latitude
            longitude = hotSpot.longitude
            orderGuid = trackerData.pulseOrderGuid
            dtm = trackerData.metaData?.dtmOrder
            // Both cancelled and complete count as finished. For placed-order info the state is
            // unknown, and the fragment is later passed false.
            orderCompleted =
                (trackerData.orderStatus == OrderStatus.CANCELLED || trackerData.orderStatus == OrderStatus.COMPLETE)
        } else if (placeOrderTrackerInfo != null) {
            val orderDto = placeOrderTrackerInfo.orderDto
            hotSpot = orderDto.deliveryHotspot
            dtm = orderDto.metaData.dtmOrder
            orderGuid = orderDto.pulseOrderGUID
            orderCompleted = null
        } else {
            dtm = null
            orderCompleted = null
        }

        val isDtmEnabled =
            Factory.remoteConfiguration.isFeatureEnabled(
                ConfigKey.DELIVER_TO_ME_TRIP_ENABLED,
                true
            )
        // Stops when the feature is off, when there is no hotspot to show, or when the order is
        // neither flagged DTM, a tracked hotspot order, nor placed with a delivery hotspot.
        if (!isDtmEnabled || hotSpot == null || (dtm != true && trackerData?.serviceMethod != ServiceMethod.HOTSPOT
                    && placeOrderTrackerInfo?.orderDto?.deliveryHotspot == null)
        ) {
            return // DTM map and ETA are only shown for DTM orders while the feature is enabled
        }

        mapContainer.visibility = View.VISIBLE
        val mapDtmFragment =
            TrackerDtmInfoFragment.newInstance(
                hotSpot,
                false,
                orderGuid,
                orderCompleted == true
            )
        activity.supportFragmentManager.commit(true) {
            add(R.id.dtm_map_container, mapDtmFragment)
        }

        // Only the expand and remove states act. pair.second is the completed flag used for the
        // full-screen map, which reuses the hotspot and GUID chosen above.
        gpsHotSpotTrackerViewModel.dtmMapExpandData.observe(activity) { pair ->
            if (pair.first == GpsHotSpotTrackerViewModel.Map.TO_EXPAND_STATE) {
                showFullScreenHotSpotMap(hotSpot, orderGuid, pair.second)
            } else if (pair.first == GpsHotSpotTrackerViewModel.Map.REMOVE_EXPAND_STATE) {
                removeFullScreenDtmFragment()
            }
        }

        // The info view sits in a vertical LinearLayout, which is then added to fl_dtmBlock.
        val infoLayout = LinearLayout(activity)
        infoLayout.orientation = LinearLayout.VERTICAL
        val trackerDtmInfoView = TrackerDtmInfoView(activity)
        trackerDtmInfoView.layoutParams =
            LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        // With no driver phone yet, the call option is bound as disabled with an empty number.
        // updateDtmInfoView rebinds once a number arrives.
        val driverPhoneNumber = trackerData?.driverPhoneNumber ?: ""
        trackerDtmInfoView.bindView(
            driverPhoneNumber.isNotBlank(),
            hotSpot,
            getDtmTrackerListener(driverPhoneNumber),
            trackerData?.orderStatus == OrderStatus.COMPLETE
        )
        infoLayout.addView(trackerDtmInfoView)
        dtmEtaViewModel.getDtmCustomerEta().observe(activity) { etaMode ->
            trackerDtmInfoView.onNewCustomerEtaSuccess(etaMode!!)
        }
        // Only true values act, so a later false does not undo onDriverArrived.
        dtmEtaViewModel.getDtmDriverStatus().observe(activity) { driverArrived ->
            if (driverArrived) {
                trackerDtmInfoView.onDriverArrived()
            }
        }
        // Only true triggers onPause, and a false value changes nothing.
        dtmEtaViewModel.dtmFirstEtaCall.observe(activity) { pause ->
            if (pause) {
                trackerDtmInfoView.onPause()
            }
        }
        val fl_dtmBlock = activity.findViewById<FrameLayout>(R.id.fl_dtmBlock)
        fl_dtmBlock.visibility = View.VISIBLE
        fl_dtmBlock.addView(infoLayout)

        // Every status update runs this observer. Statuses without a hotspot are ignored.
        activity.trackerViewModel.trackerStatusData.observe(activity) { status ->
            if (status.hotspot != null) {
                // The coordinates exist only for hotspot orders. For example, a status hotspot
                // with latitude 0.0 takes the delivery coordinates captured above, while one with
                // real coordinates keeps its own.
                if (latitude != null && longitude != null) {
                    status.hotspot.fixHotspotCoordinates(latitude, longitude)
                }
                updateDtmInfoView(trackerDtmInfoView, status)
            }
        }
    }

    private fun removeFullScreenDtmFragment() {
        // This restores the cancel icon and hotspot title that showFullScreenHotSpotMap replaced.
        activity.setUpActivityToolBar(R.drawable.ic_cancel, activity.getString(R.string.hotspot))
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.commit(true) {
            // Precondition: the full-screen map is shown, so fullDtmFragment is non-null.
            remove(fullDtmFragment!!)
        }
        fullDtmFragment = null
        fullGpsBigMapContainer.visibility = View.GONE
    }

    /**
     * A new listener is built for each bind and keeps the phone number given at that time.
     */
    private fun getDtmTrackerListener(phoneNumber: String) =
        object : TrackerDtmInfoView.TrackerInfoViewListener {
            override fun onCallDriverClicked() {
                val callStorePermission =
                    CallStorePermission(activity, phoneNumber)
                callStorePermission.checkPermissionAndMakeStoreCall()
            }

            override fun onSignalButtonClick() {
                val dtmSignalDialog = DtmSignalDialog()
                dtmSignalDialog.show(activity.supportFragmentManager, DtmSignalDialog::class.simpleName)
            }
        }

    // a zero latitude is treated as missing coordinates
    private fun Hotspot.fixHotspotCoordinates(
        latitude: Double,
        longitude: Double
    ) {
        // The check compares latitude only, but both fields are replaced. For example, a hotspot
        // at (0.0, 12.5) given (51.2, 4.4) becomes (51.2, 4.4).
        if (this.latitude.equals(0.0)) {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    /**
     * This switches the toolbar to a back arrow with the map title and adds a new full-size map
     * fragment over the tracker.
     */
    private fun showFullScreenHotSpotMap(hotSpot: Hotspot, pulseOrderGuid: String?, dtmOrderCompleted: Boolean) {
        activity.setUpActivityToolBar(R.drawable.ic_arrow_back, activity.getString(R.string.map_title))
        fullDtmFragment =
            TrackerDtmInfoFragment.newInstance(
                hotSpot,
                true,
                pulseOrderGuid,
                dtmOrderCompleted
            )
        fullGpsBigMapContainer.visibility = View.VISIBLE

        activity.supportFragmentManager.commit(true) {
            add(
                R.id.full_gps_big_map_container,
                fullDtmFragment!!
            )
        }
    }

    /**
     * Returns true when it handled back by closing the full-screen map. False leaves the back
     * press to the caller.
     */
    fun isDelegateHandlingBackPress(): Boolean {
        return if (fullDtmFragment != null) {
            removeFullScreenDtmFragment()
            true
        } else {
            false
        }
    }

    private fun updateDtmInfoView(dtmInfoView: TrackerDtmInfoView, status: TrackerOrderStatus?) {
        // The view is rebound only when the status carries a non-blank driver phone, which enables
        // the call option. Otherwise the earlier binding stays.
        if (!status?.driverPhoneNumber.isNullOrBlank()) {
            dtmInfoView.bindView(
                true, status!!.hotspot, getDtmTrackerListener(
                    status.driverPhoneNumber
                ), status.orderStatus == OrderStatus.COMPLETE
            )
        }
    }
}
