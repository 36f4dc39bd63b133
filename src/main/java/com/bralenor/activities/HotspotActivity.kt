/*
 * Runs a flow that begins on an info screen, checks location permission and location services,
 * reads the device location, asks a view model for a deliver-to-me spot near it and then opens a
 * hotspot locator in deliver-to-me or plain mode. The view model's LiveData is observed and every
 * emission goes through handleDeliverToMeResponse, whose success branch attaches a callback to the
 * returned request and executes it; that callback's three outcomes pick which fragment comes next.
 * The isDtm flag is set by those outcomes and read by the title logic and when an order session is
 * created. Titles and back handling find fragments by their simple class names, which are used as
 * tags when fragments are added.
 */
package com.bralenor.activities

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import androidx.activity.BackEventCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bralenor.MobileAppSession
import com.bralenor.activities.viewmodel.DeliverToMeViewModel
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.common.BaseActivity
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.dialogs.LocationPermissionDialog
import com.bralenor.ecommerce.order.manager.callback.LocateDeliverToMeCallback
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeStore
import com.bralenor.factory.Factory
import com.bralenor.fragments.DeliverToMeLocatorFragment
import com.bralenor.fragments.HotspotInfoScreenFragment
import com.bralenor.fragments.HotspotLocatorFragment
import com.bralenor.handlers.LocationUpdateHandler
import com.bralenor.model.DeliverToMeHandleModel
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.PermissionUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.vallerel.R
import java.util.UUID

/**
 * Acts as the listener for its own fragments, the permission dialog, the location handler and back
 * stack changes, so each user step comes back here to decide the next screen.
 */
class HotspotActivity : BaseActivity(),
    HotspotInfoScreenFragment.HotspotInfoListener,
    FragmentManager.OnBackStackChangedListener,
    LocationPermissionDialog.PermissionListener,
    HotspotLocatorFragment.FragmentListener,
    LocationUpdateHandler.OnLocationDataListener,
    DeliverToMeLocatorFragment.DeliverToMeLocatorFragmentListener {

    /**
     * Stays null until loadCurrentSpot runs; onLocationCompleted dereferences it with !!, so it
     * relies on that order.
     */
    private var locationUpdateHandler: LocationUpdateHandler? = null
    private lateinit var deliverToMeViewModel: DeliverToMeViewModel
    /**
     * Minus one means no load is being timed; showLocatorFragment sets it and onHotspotListLoaded
     * reports it once and resets it.
     */
    private var startLoadTime = -1L

    /**
     * Starts false, becomes true only when a spot is available in the normal flow, and false again
     * on failure or unavailability.
     */
    private var isDtm: Boolean = false
    /**
     * One random id per activity instance, sent with every spot lookup and written into order
     * metadata, so both carry the same value.
     */
    private var dtmSessionId: String = UUID.randomUUID().toString()

    companion object {
        // These static helpers let the LiveData observer and the anonymous callback reach the
        // private handler and the isDtm field.
        @JvmStatic
        fun relayDeliverToMeResponse(
            activity: HotspotActivity,
            response: Pair<LoadingDataStatus, Any?>
        ) {
            activity.handleDeliverToMeResponse(response)
        }

        @JvmStatic
        fun setDtm(
            activity: HotspotActivity,
            isDtm: Boolean
        ) {
            activity.isDtm = isDtm
        }
    }

    override fun onAfterViews(savedInstanceState: Bundle?) {
        // The view model and its observer are set up before the first fragment is added, so no
        // emission arrives before the observer exists.
        setUpViewModel()
        title = getString(R.string.hotspot_info_title)
        addContentFragment(
            HotspotInfoScreenFragment(),
            HotspotInfoScreenFragment::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // The back stack listener is registered only between onStart and onStop, so changes made
        // while stopped do not update the title.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onStop()
    }

    private fun getActiveFragment(): String {
        val stackCount = supportFragmentManager.backStackEntryCount
        // An empty back stack gives an empty name, which matches no fragment name and so leads to
        // the info title.
        if (stackCount == 0) {
            return ""
        }
        val entry = supportFragmentManager.getBackStackEntryAt(stackCount - 1)
        return entry.name.orEmpty()
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {}
    override fun onBackStackChangeProgressed(event: BackEventCompat) {}
    override fun onBackStackChangeCancelled() {}

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {}

    /**
     * Picks the title from the top back stack entry, ignoring case. Example: top entry
     * "HotspotLocatorFragment" with isDtm true gives the deliver-to-me hotspot title, with isDtm
     * false the select-hotspot title.
     */
    override fun onBackStackChanged() {
        val fragment = getActiveFragment()
        if (HotspotLocatorFragment::class.java.simpleName.equals(fragment, ignoreCase = true)) {
            if (!isDtm) {
                title = getString(R.string.select_hotspot_title)
                return
            }
            title = getString(R.string.deliver_to_me_hotspot_title)
        } else if (DeliverToMeLocatorFragment::class.java.simpleName
                .equals(fragment, ignoreCase = true)
        ) {
            title = getString(R.string.deliver_to_me_title)
        } else {
            title = getString(R.string.hotspot_info_title)
        }
    }

    override fun onBackPressed() {
        // The map type is read from the deliver-to-me locator before the pop, while it can still
        // be found; if it is absent the normal map type is used.
        val currentMapType: Int? = if (getContentFragment(
                DeliverToMeLocatorFragment::class.java.simpleName
            ) is DeliverToMeLocatorFragment
        ) {
            (getContentFragment(
                DeliverToMeLocatorFragment::class.java.simpleName
            ) as DeliverToMeLocatorFragment).mapType
        } else {
            GoogleMap.MAP_TYPE_NORMAL
        }
        super.onBackPressed()
        // After the pop, the hotspot locator underneath gets the map type so it can show the same
        // map style the user left.
        val hotspotLocatorFragment = getContentFragment(
            HotspotLocatorFragment::class.java.simpleName
        )
        if (hotspotLocatorFragment is HotspotLocatorFragment) {
            hotspotLocatorFragment.setPreviousMapType(currentMapType)
        }
    }

    override fun onFindNearbyHotspotClicked() {
        // Three paths: permission granted and location services on opens the locator, granted but
        // services off offers to enable them, not granted either shows an explanation dialog or,
        // when no heads-up is required, an alert pointing to the app settings.
        if (PermissionUtil.isLocationPermissionGranted(this)) {
            if (LocationUpdateHandler.canUseLocationService(this)) {
                showLocatorFragment()
            } else {
                showAlert(AlertType.ENABLE_LOCATION).setOnAlertDialogListener(this)
            }
        } else if (isPermissionHeadsUpRequired(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val locationPermissionDialog = LocationPermissionDialog()
            locationPermissionDialog.show(supportFragmentManager, "LocationPermissionDialog")
        } else {
            Analytics.trackPageView(Analytics.Builder("Location Permission Request - Returning Denied Dialog").build())
            showAlert(AlertType.HOTSPOT_LOCATION_PERMISSION)
                .setOnAlertDialogListener(this)
        }
    }

    override fun onAllowPermissionClicked() {
        makePermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onPermissionDialogDismissed() {
        // Dismissing the explanation dialog without allowing closes the whole activity.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, so any permission result goes through this branch; a
        // denial closes the activity.
        if (PermissionUtil.verifyPermissions(grantResults)) {
            showLocatorFragment()
        } else {
            finish()
        }
    }

    override fun onLocationCompleted(location: Location?) {
        // A real location starts a lookup that is not a new location and uses the normal map type;
        // a null location shows a location error alert instead.
        if (location != null) {
            deliverToMeViewModel.loadDeliverToMeSpot(
                mSession,
                location.latitude,
                location.longitude,
                false,
                GoogleMap.MAP_TYPE_NORMAL,
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DTM_NEW_VALIDATION, true),
                dtmSessionId
            )
        } else {
            val type = AlertType.LOCATION_ERROR
            showAlert(type, AlertHelper.createAlertInfo(type, null, this))
                .setOnAlertDialogListener(this)
        }
        // The handler is disconnected after the first result either way, so only one location fix
        // is used per lookup.
        locationUpdateHandler!!.disconnectLocationUpdate()
    }

    override fun onHotspotListLoaded() {
        // Reports the elapsed milliseconds as a string once per locator load. Example: start 1000
        // and now 3500 sends "2500", then the reset to minus one stops later list loads from being
        // timed.
        if (startLoadTime > 0) {
            val now = System.currentTimeMillis()
            val params =
                Analytics.Builder("Hotspot Locator", "Hotspot Loaded", "Load", "None", "Hotspot")
                    .pageLoadTime((now - startLoadTime).toString())
                    .build()
            Analytics.trackEvent(params)
            startLoadTime = -1
        }
    }

    override fun onFinishLocatorFragment() {
        supportFragmentManager.popBackStack()
    }

    override fun onSimpleAlertNegativeButtonClicked(type: AlertType, userData: Any?) {
        // The no-thanks choice on the denied-permission alert is only tracked; other alert types
        // keep the base behaviour.
        if (type == AlertType.HOTSPOT_LOCATION_PERMISSION) {
            val label = "No Thanks"
            Analytics.trackProductSelected("Location Permission Request - Returning Denied Dialog", label)
            return
        }
        super.onSimpleAlertNegativeButtonClicked(type, userData)
    }

    override fun onSimpleAlertPositiveButtonClicked(type: AlertType, extraData: Any?) {
        // On the denied-permission alert the user is sent to the app's settings, on the
        // enable-location alert to the system location settings.
        if (type == AlertType.HOTSPOT_LOCATION_PERMISSION) {
            val params =
                Analytics.Builder("Location Permission Request - Returning Denied Dialog")
                    .eventName("Settings")
                    .build()
            Analytics.trackEvent(params)
            navigateToApplicationDetailSettings()
        } else if (type == AlertType.ENABLE_LOCATION) {
            showGpsSettings()
        } else {
            super.onSimpleAlertPositiveButtonClicked(type, extraData)
        }
    }

    // region Deliver to me

    override fun onSelectPreviousPinpointClicked(mapType: Int?) {
        // The back press pops the deliver-to-me locator and already passes its own map type on; a
        // non-null mapType given here then replaces it.
        Analytics.trackEvent(Analytics.Builder(
            "Pinpoint Delivery Set New Location",
            "Select Previous Pinpoint",
            "Button",
            "Tap",
            "deliverToMe"
        ).build())
        onBackPressed()

        if (mapType != null) {
            val hotspotLocatorFragment =
                getContentFragment(HotspotLocatorFragment::class.java.simpleName)
            if (hotspotLocatorFragment is HotspotLocatorFragment) {
                hotspotLocatorFragment.setPreviousMapType(mapType)
            }
        }
    }

    override fun onSetLocationClicked(latLng: LatLng?, mapType: Int?) {
        Analytics.trackEvent(Analytics.Builder(
            "Pinpoint Delivery Set New Location",
            "Set Location",
            "Button",
            "Tap",
            "deliverToMe"
        ).build())

        // Without a chosen point the locator is just popped; with one, the lookup is flagged as a
        // new location so its result is handled in the pinpoint flow.
        if (latLng == null) {
            supportFragmentManager.popBackStack()
        } else {
            showLoading()
            deliverToMeViewModel.loadDeliverToMeSpot(
                mSession,
                latLng.latitude,
                latLng.longitude,
                true,
                mapType,
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DTM_NEW_VALIDATION, true),
                dtmSessionId
            )
        }
    }

    override fun onSetNewLocationClicked(spot: DeliverToMeSpot?, mapType: Int) {
        // The spot is dereferenced with !!, so this must be called with a non-null spot.
        replaceContentFragmentWithBackStack(
            DeliverToMeLocatorFragment.newInstance(spot!!, mapType),
            DeliverToMeLocatorFragment::class.java.simpleName
        )
    }

    private fun handleDeliverToMeResponse(response: Pair<LoadingDataStatus, Any?>) {
        val status = response.first
        val data = response.second

        // Any status other than in progress or success is ignored, leaving any loading indicator
        // as it is.
        when (status) {
            LoadingDataStatus.IN_PROGRESS -> {
                showLoading()
            }
            LoadingDataStatus.SUCCESS -> {
                hideLoading()

                // Data is cast to DeliverToMeHandleModel, so a success emission must carry that
                // type or the cast throws.
                val isNewLocation = (data as DeliverToMeHandleModel).isNewLocation
                val selectedLatLng = data.latLng
                // Each of the three outcomes is split by isNewLocation: the pinpoint flow updates
                // the existing screens, the normal flow opens the hotspot locator.
                data.response.setCallback(object : LocateDeliverToMeCallback {
                    override fun onDeliverToMeAvailable(
                        deliverToMeStore: DeliverToMeStore,
                        deliverToMeSpot: DeliverToMeSpot
                    ) {
                        // handle a new location when user is in the pinpoint delivery set new location flow
                        if (isNewLocation) {
                            // Pops back to the hotspot locator first so it can be found by tag,
                            // then hands it the new spot and store; selectedLatLng must be
                            // non-null in this flow.
                            onBackPressed()
                            val hotspotLocatorFragment =
                                getContentFragment(HotspotLocatorFragment::class.java.simpleName)
                            if (hotspotLocatorFragment is HotspotLocatorFragment) {
                                val mapType = (response.second as DeliverToMeHandleModel).mapType
                                hotspotLocatorFragment.handleNewDeliverToMeSpot(
                                    deliverToMeSpot,
                                    deliverToMeStore,
                                    selectedLatLng!!.latitude,
                                    selectedLatLng.longitude,
                                    mapType
                                )
                            }
                        } else {
                            // handle the normal hotspot selection flow
                            setDtm(this@HotspotActivity, true)
                            // In the normal flow a found spot switches on deliver-to-me mode
                            // before the locator is opened with that spot and store.
                            val params = Analytics.Builder("Confirm Pickup Spot").build()
                            Analytics.trackEvent(params)
                            replaceContentFragmentWithBackStack(
                                HotspotLocatorFragment.newInstance(deliverToMeSpot, deliverToMeStore),
                                HotspotLocatorFragment::class.java.simpleName
                            )
                        }
                    }

                    override fun onDeliverToMeRequestFailure() {
                        // In the pinpoint flow a failure only shows a generic error; otherwise the
                        // plain locator opens with no spot or store.
                        if (isNewLocation) {
                            showAlert(AlertType.GENERIC_ERROR)
                        } else {
                            setDtm(this@HotspotActivity, false)
                            replaceContentFragmentWithBackStack(
                                HotspotLocatorFragment.newInstance(null, null),
                                HotspotLocatorFragment::class.java.simpleName
                            )
                        }
                    }

                    override fun onDeliveryToMeUnavailable() {
                        // In the pinpoint flow the deliver-to-me locator, if present, is told no
                        // access point was found; otherwise the plain locator opens.
                        if (isNewLocation) {
                            if (getContentFragment(DeliverToMeLocatorFragment::class.java.simpleName)
                                is DeliverToMeLocatorFragment) {
                                (getContentFragment(
                                    DeliverToMeLocatorFragment::class.java.simpleName
                                ) as DeliverToMeLocatorFragment).handleNoAccessPointFound()
                            }
                        } else {
                            setDtm(this@HotspotActivity, false)
                            replaceContentFragmentWithBackStack(
                                HotspotLocatorFragment.newInstance(null, null),
                                HotspotLocatorFragment::class.java.simpleName
                            )
                        }
                    }
                }).execute()
            }
            else -> {
                // Do nothing...
            }
        }
    }
    // endregion

    // region Hotspot locator

    private fun loadCurrentSpot() {
        // A new handler is created on each call and replaces any earlier one.
        locationUpdateHandler = LocationUpdateHandler(this)
        locationUpdateHandler!!.setLocationCompletedListener(this)
        locationUpdateHandler!!.requestLocationUpdates()
    }

    /**
     * Initialize DeliverToMeViewModel
     */
    private fun setUpViewModel() {
        val provider = ViewModelProvider(this)
        // The view model is scoped to this activity through ViewModelProvider, so it survives
        // configuration changes.
        deliverToMeViewModel = provider[DeliverToMeViewModel::class.java]

        deliverToMeViewModel.deliverToMeStatusLiveData.observe(this) { response ->
            relayDeliverToMeResponse(this, response)
        }
    }

    private fun showLocatorFragment() {
        // The timing starts here, so the reported load time includes the location fix and spot
        // lookup.
        startLoadTime = System.currentTimeMillis()
        showLoading()

        // The flag defaults to true; when disabled the location step is skipped and the plain
        // locator opens with no spot or store.
        if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.DELIVER_TO_ME_ENABLED, true)
        ) {
            loadCurrentSpot()
        } else {
            replaceContentFragmentWithBackStack(
                HotspotLocatorFragment.newInstance(null, null),
                HotspotLocatorFragment::class.java.simpleName
            )
        }
    }

    override fun onOrderSessionCreated(session: MobileAppSession) {
        // The session id is added to the order only in deliver-to-me mode, and orderData must be
        // non-null here.
        if (isDtm) {
            MetaDataUtil.setDtmSessionIdOrderMetaData(session.orderData!!, dtmSessionId)
        }
    }

    private fun showGpsSettings() {
        // Opens the system location settings screen so the user can turn location services on.
        val gpsOptionsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(gpsOptionsIntent)
    }

    // endregion
}
