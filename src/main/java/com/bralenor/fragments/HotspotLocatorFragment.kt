/*
 * Shows a map where the user picks a pickup point for a hotspot delivery order, in one of two
 * modes. In hotspot mode, panning the map loads nearby hotspots as markers, and tapping a marker
 * selects it and fetches walk and drive times. In deliver-to-me mode, a DeliverToMeSpot from the
 * arguments is shown as a single pin, framed together with the device location. All network work
 * goes through HotspotLocatorViewModel, and its LiveData results come back to
 * locateHotspotCallback, travelDistance and orderForHotspotDeliveryResponse. Shared state includes
 * mCurrentLocation, where (-1, -1) means no fix yet, the mIsHotspotLoading flag with mLatLongStack
 * as a one-slot replay queue, and the mHotspotList cache. mGoogleMap stays null until onMapReady
 * runs, so map work is either guarded or repeated there.
 */
package com.bralenor.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.config.ConfigKey
import com.bralenor.config.model.GoogleApi
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.dialogs.AwayAlertPpdDialog
import com.bralenor.dialogs.HotspotTermsDialogFragment
import com.bralenor.dialogs.LimitedPPDDialog
import com.bralenor.ecommerce.order.manager.callback.LocateHotspotCallback
import com.bralenor.ecommerce.order.manager.callback.NewHotspotDeliveryOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.customer.Coordinates
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeStore
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore
import com.bralenor.ecommerce.order.util.CollectionUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.handlers.LocationUpdateHandler
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.ViewUtil
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Stack

import kotlin.math.abs

/**
 * The fragment is its own map-ready, marker-click and camera-change listener, so setUpMap and
 * onMapReady register this instance for all three callbacks.
 */
class HotspotLocatorFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraChangeListener {
    /**
     * One deferred hotspot request: the point to search around (latitude, longitude) and the point
     * that distances are measured from (distLatitude, distLongitude).
     */
    class LatLong(val latitude: Double, val longitude: Double, val distLatitude: Double, val distLongitude: Double)

    /**
     * Implemented by the host context and picked up in onAttach. Most calls check it for null
     * first, but onStart calls onFinishLocatorFragment on it without a check.
     */
    public interface FragmentListener {
        /**
         * Called from onStart when LocationUpdateHandler reports that location services can't be
         * used; onStart returns right after it.
         */
        fun onFinishLocatorFragment()

        /**
         * Callback method when hotspot locator fetches nearby Hotspots.
         */
        fun onHotspotListLoaded()

        /**
         * Callback method when order for hotspot delivery is created.
         */
        fun onOrderSessionCreated(session: MobileAppSession)

        /**
         * Callback method when the user asks to set a new location.
         */
        fun onSetNewLocationClicked(deliverToMeSpot: DeliverToMeSpot?, previousMapType: Int)
    }

    /**
     * Holds requests made while a hotspot load is running. loadHotspotFromQueue replays only the
     * newest one and drops the rest.
     */
    private val mLatLongStack = Stack<LatLong>()

    /**
     * Null until onMapReady. handleDeliverToMe and the spinner listener return early while it is
     * null, but several other methods assume it is set.
     */
    private var mGoogleMap: GoogleMap? = null

    /**
     * Pin for the point the user chose in deliver-to-me mode. handleNewDeliverToMeSpot creates it
     * on first use and moves it on later calls.
     */
    private var mUserSelectPoint: Marker? = null

    /**
     * In hotspot mode, the last tapped hotspot marker. In deliver-to-me mode, the spot pin created
     * by handleDeliverToMe and moved by handleNewDeliverToMeSpot.
     */
    private var mSelectedMarker: Marker? = null

    /**
     * Latest device fix. loadCurrentLocation sets it to (-1, -1) when no last location exists, and
     * latestLocationCallback replaces it once a real fix arrives.
     */
    private var mCurrentLocation: Location? = null

    /**
     * Every hotspot loaded so far, with ids compared ignoring case. Marker tags are looked up
     * here, and onMapReady redraws markers from it.
     */
    private val mHotspotList: MutableList<Hotspot> = ArrayList()

    /**
     * The hotspot the order is built from. createOrderForHotspotDelivery replaces it with a
     * Hotspot built from the spot in deliver-to-me mode.
     */
    private var mSelectedHotspot: Hotspot? = null

    /**
     * loadTravelDistance resets this to null, and trackHotspotEvent reports it.
     */
    private var mSelectedHotspotMinDriveTime: String? = null

    /**
     * Handled the same way as mSelectedHotspotMinDriveTime.
     */
    private var mSelectedHotspotMinWalkTime: String? = null

    /**
     * Makes sure the camera zooms to the device location only once, in whichever of
     * handleOnHotspotFound or onMapReady first has both a map and a result.
     */
    private var mIsFirstTimeLoading = true

    private var mFragmentListener: FragmentListener? = null

    private var mViewModel: HotspotLocatorViewModel? = null

    /**
     * Camera target of the last completed hotspot load. handleCameraChange uses it to skip reloads
     * for small pans.
     */
    private var mLoadedMapLatLong: LatLng? = null

    /**
     * True from the moment loadHotspot calls the ViewModel until locateHotspotCallback receives
     * the result. While true, new requests go to mLatLongStack.
     */
    private var mIsHotspotLoading = false

    private var mChooseThisHotSpot: Button? = null

    private var mHotspotNameTv: TextView? = null

    private var mMessageTV: TextView? = null

    private var mHotspotDescriptionTV: TextView? = null

    private var mInfoContainer: LinearLayout? = null

    private var mClosedInfoTV: TextView? = null

    private var mWalkingContainer: LinearLayout? = null

    private var mDrivingContainer: LinearLayout? = null

    private var mMinWalkTv: TextView? = null

    private var mMinDriveTv: TextView? = null

    /**
     * Read from the arguments in onAfterViews. A non-null value switches the whole screen to
     * deliver-to-me mode.
     */
    private var mDeliverToMeSpot: DeliverToMeSpot? = null

    /**
     * Its store id becomes the order's store in createOrderForHotspotDelivery.
     */
    private var mDeliverToMeStore: DeliverToMeStore? = null

    /**
     * Raw distance string from the travel result (index 2). createOrderForHotspotDelivery parses
     * it to Double, so it must be set before an order is created in deliver-to-me mode.
     */
    private var mDistance: String? = null

    /**
     * Set by handleNewDeliverToMeSpot and cleared when the away alert is shown, so the alert
     * appears at most once per newly chosen location.
     */
    private var onNewLocationSelected = false

    private var mAwayAlertDialog: AwayAlertPpdDialog? = null

    private var mHotspotAvailableView: View? = null

    /**
     * Its tag holds either the expand or the collapse string, and the click listener in setUpViews
     * reads that tag to pick the next action.
     */
    private var mExpandCollapse: ImageButton? = null

    /**
     * Assigned in setUpViews. handleDeliverToMe and the camera helpers use it for padding and
     * sizing.
     */
    private lateinit var mMapContainer: RelativeLayout

    /**
     * Assigned in setUpMapSpinner, which must run before setUpDeliverToMeView or
     * setPreviousMapType call setSelection on it.
     */
    private lateinit var mMapTypeSpinner: Spinner

    /**
     * Receives the latest available location.
     */
    private val latestLocationCallback: LocationCallback = object : LocationCallback() {
        // Fed by the updates that onStart registers and onStop removes.
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val location = locationResult.lastLocation!!
            LogUtil.d(TAG, "onLocationChanged - lat: %s, long: %s", location.latitude, location.longitude)
            // No fix means either nothing stored yet or the (-1, -1) placeholder that
            // loadCurrentLocation writes when the last location is null.
            val hadNoFix = mCurrentLocation == null ||
                (mCurrentLocation!!.latitude == -1.0 && mCurrentLocation!!.longitude == -1.0)
            // A new fix replaces mCurrentLocation only if LocationUpdateHandler rates it better,
            // or if no real fix was known yet, so a worse fix never overwrites a good one.
            if (hadNoFix || LocationUpdateHandler.isBetterLocation(mCurrentLocation, location)) {
                mCurrentLocation = location
                // On the first real fix in deliver-to-me mode, the camera framing and distance
                // lookup run now, because onMapReady and loadCurrentLocation skip them when there
                // is no fix.
                if (hadNoFix && mDeliverToMeSpot != null) {
                    handleDeliverToMe()
                }
            }
        }
    }

    /**
     * Passed to requestLocationUpdates in loadCurrentLocation and removed in onStop. Its
     * onLocationResult does not change any fragment state.
     */
    private val loadHotspotCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult.lastLocation
        }
    }

    
    /**
     * Frames the spot pin, the device location and any user-chosen point, then asks for travel
     * times from the device to the spot. The caller must have set mCurrentLocation and
     * mDeliverToMeSpot. If the map isn't ready, the method returns and onMapReady calls it again.
     */
    private fun handleDeliverToMe() {
        if (mGoogleMap == null) {
            return
        }
        // The pin is created only once. Later spot changes move it through
        // handleNewDeliverToMeSpot instead of adding another marker.
        if (mSelectedMarker == null) {
            mSelectedMarker = mGoogleMap!!.addMarker(
                MarkerOptions()
                    .position(LatLng(mDeliverToMeSpot!!.latitude, mDeliverToMeSpot!!.longitude))
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.pin_delivertome_deliverypoint
                        )
                    )
            )
        }
        // Building bounds from every point lets newLatLngBounds fit all of them, inset by the
        // padding that ViewUtil computes for the map container.
        val builder = LatLngBounds.builder()
        builder.include(mSelectedMarker!!.position)
        builder.include(LatLng(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude))
        if (mUserSelectPoint != null) {
            builder.include(mUserSelectPoint!!.position)
        }
        val padding = ViewUtil.getMapFragmentPadding(mMapContainer)
        ViewUtil.safelyUpdateCamera(
            mGoogleMap!!, mMapContainer, false,
            CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        )
        // The result reaches travelDistance through the ViewModel's travelDistance LiveData.
        loadTravelDistance(
            mCurrentLocation!!.latitude,
            mCurrentLocation!!.longitude,
            mDeliverToMeSpot!!.latitude,
            mDeliverToMeSpot!!.longitude
        )
    }

    /**
     * The hotspots argument isn't read. Deliver-to-me mode sends one plain page view, and hotspot
     * mode sends a page view with a local timestamp and a visible-hotspot count of "0".
     */
    private fun trackPageLoad(hotspots: List<Hotspot>?) {
        if (mDeliverToMeSpot != null) {
            Analytics.trackPageView(Analytics.Builder("Confirm Pickup Spot").build())
            return
        }
        val eventCategory = "Hotspot Locator"
        val eventLabel = "/hotspot_locator"
        // Locale.US keeps digits and the time-zone text in a fixed form whatever the device locale
        // is.
        val localTimestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z", Locale.US)
            .format(Calendar.getInstance().time)
        val builder = Analytics.Builder(eventCategory, eventLabel)
        builder.localTimestamp(localTimestamp).visibleHotspotCount(0.toString())

        Analytics.trackPageView(builder.build())
    }

    /**
     * Confirm that the location service is available.
     */
    @SuppressLint("MissingPermission")
    private fun loadCurrentLocation() {
        // Returns when the fragment is detached, since both location clients need a Context.
        if (context == null) {
            return
        }
        hideLoading()
        // High-accuracy updates at most every UPDATE_MIN_INTERVAL (25000 ms), and only after
        // moving UPDATE_MIN_DISTANCE (50 m).
        val locationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            UPDATE_MIN_INTERVAL
        ).setMinUpdateDistanceMeters(
            UPDATE_MIN_DISTANCE
        ).build()
        Analytics.trackEvent(
            Analytics.Builder("Hotspot Locator")
                .eventName("Geolocation Used - Hotspots")
                .build()
        )
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            context!!
        )
        // Looper.myLooper() delivers the callbacks on the calling thread's looper. That is the
        // thread running onAfterViews, which calls this method.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            loadHotspotCallback,
            Looper.myLooper()
        )

        // Try to get location from the client last known. If it isn't available, we'll fall back to trying to
        // turn on high accuracy location.
        fusedLocationProviderClient.lastLocation.addOnCompleteListener(object :
            OnCompleteListener<Location?> {
            // An unsuccessful task is ignored, so no location and no hotspot load happen on that
            // path.
            override fun onComplete(task: Task<Location?>) {
                if (task.isSuccessful) {
                    mCurrentLocation = task.result
                    // A null last location becomes the (-1, -1) placeholder, which
                    // handleCameraChange, onMapReady and latestLocationCallback all treat as no
                    // fix.
                    if (mCurrentLocation == null) {
                        mCurrentLocation = Location("Location")
                        mCurrentLocation!!.latitude = -1.0
                        mCurrentLocation!!.longitude = -1.0

                        if (context != null) {
                            turnOnHighAccuracyForLocation(locationRequest)
                        }
                    } else {
                        Analytics.trackEvent(
                            Analytics.Builder(
                                "Hotspot Locator",
                                "Customer Location Loaded",
                                "Load",
                                "None",
                                "Hotspot"
                            ).customerLatitude(mCurrentLocation!!.latitude.toString())
                                .customerLongitude(mCurrentLocation!!.longitude.toString())
                                .build()
                        )
                        // In hotspot mode, the first search uses the device location both as the
                        // search centre and as the distance origin.
                        if (mDeliverToMeSpot != null) {
                            handleDeliverToMe()
                        } else {
                            loadHotspot(
                                mCurrentLocation!!.latitude,
                                mCurrentLocation!!.longitude,
                                mCurrentLocation!!.latitude,
                                mCurrentLocation!!.longitude
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Brings up dialog asking the user to turn on high accuracy for location.
     */
    private fun turnOnHighAccuracyForLocation(locationRequest: LocationRequest) {
        // The check is built from the same request as the updates, so it tests the settings those
        // updates need.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(
            context!!
        )
        val task = settingsClient.checkLocationSettings(builder.build())

        // Once the task is completed, check whether the location settings are satisfied. If they are,
        // do nothing and let the normal flow occur. If resolution is required, try to resolve it so the user has
        // the option to turn on high accuracy location.
        task.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse?> {
            override fun onComplete(task: Task<LocationSettingsResponse?>) {
                try {
                    // getResult throws ApiException when the settings aren't satisfied. A normal
                    // return means nothing needs to be done.
                    task.getResult(
                        ApiException::class.java
                    )
                } catch (exception: ApiException) {
                    val statusCode = exception.statusCode
                    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        // Only RESOLUTION_REQUIRED leads to the system dialog, started with
                        // request code 101 on the host activity. Every other status code is
                        // dropped silently.
                        val resolvableApiException = exception as ResolvableApiException
                        try {
                            resolvableApiException.startResolutionForResult(requireActivity(), 101)
                        } catch (e: Exception) {
                            // Ignored: the location settings stay unresolved.
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads Nearby Hotspots information.
     *
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @see .loadHotspotFromQueue
     */
    private fun loadHotspot(
        latitude: Double,
        longitude: Double,
        distLatitude: Double,
        distLongitude: Double
    ) {
        // Allows only one hotspot request at a time. The result comes back through the ViewModel's
        // loadHotspot LiveData to locateHotspotCallback.
        LogUtil.d(
            TAG,
            "loadHotspot - lat: %s, long: %s disLat: %s, disLong: %s",
            latitude,
            longitude,
            distLatitude,
            distLongitude
        )
        // While a load is running, the request is kept for replay when that load finishes, instead
        // of being sent alongside it.
        if (mIsHotspotLoading) {
            LogUtil.d(TAG, "Hotspot Loading so pushing it to Stack")
            mLatLongStack.push(
                LatLong(
                    latitude,
                    longitude,
                    distLatitude,
                    distLongitude
                )
            )
            return
        }
        // Set before the call so that camera moves during the request are queued.
        // locateHotspotCallback clears it.
        mIsHotspotLoading = true
        mViewModel!!.loadHotspot(mSession, latitude, longitude, distLatitude, distLongitude)
    }

    /**
     * Fetches Hotspot information based on the latitude and longitude stored in the queue.
     */
    private fun loadHotspotFromQueue() {
        // Called from locateHotspotCallback after the loading flag is cleared, so the replayed
        // request goes through loadHotspot's normal path.
        if (mLatLongStack.isEmpty()) {
            LogUtil.d(TAG, "loadHotspotFromQueue() - Queue Empty")
            return
        }
        LogUtil.d(TAG, "loadHotspotFromQueue()")
        // The newest request is taken and all older ones are dropped. For example, if the camera
        // moved to A, B and C during one load, only C is fetched.
        val latLong = mLatLongStack.pop()
        mLatLongStack.removeAllElements()
        loadHotspot(latLong.latitude, latLong.longitude, latLong.distLatitude, latLong.distLongitude)
    }

    /**
     * Fetches travel distance information based on the origin (startLatitude & startLongitude)
     * and destination (endLatitude & endLongitude).
     *
     * @param startLatitude Start latitude.
     * @param startLongitude Start longitude.
     * @param endLatitude End latitude.
     * @param endLongitude End longitude.
     */
    private fun loadTravelDistance(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double,
    ) {
        // Only hotspot mode resets the time labels to placeholders. Deliver-to-me labels keep
        // showing the calculating text or the last result until the new one arrives.
        if (mDeliverToMeSpot == null) {
            mMinDriveTv!!.setText(R.string.driving_)
            mMinWalkTv!!.setText(R.string.walking_)
        }
        // If loading travel distance is in progress, cancel before fetching new information
        if (mViewModel!!.travelDistance.value is Result.InProgress) {
            mViewModel!!.cancelLoadTravelDistance()
        }
        // Reset the selected hotspot walking and driving time
        mSelectedHotspotMinDriveTime = null
        mSelectedHotspotMinWalkTime = null
        // When the remote config has no non-blank distance-matrix key, the error is logged and a
        // null key is still passed to the ViewModel.
        val apiConfiguration = Factory.remoteConfiguration
            .getJsonValue(ConfigKey.API_CONFIG, GoogleApi::class.java)
        var apiKey: String? = null
        if (apiConfiguration != null && StringUtil.isNotBlank(apiConfiguration.distanceMatrix)) {
            apiKey = apiConfiguration.distanceMatrix
        } else {
            FirebaseLogger.logError(context, "google_distance_matrix_api")
        }
        mViewModel!!.loadTravelDistance(
            startLatitude,
            startLongitude,
            endLatitude,
            endLongitude,
            mDeliverToMeSpot,
            apiKey
        )
    }

    /**
     * Decides whether a new camera target deserves a hotspot load. Exact repeats and pans shorter
     * than MIN_LOCATION_DISTANCE_TO_LOAD from the last loaded point are skipped.
     */
    private fun handleCameraChange(latitude: Double, longitude: Double) {
        // A zero on either axis, or the (-1, -1) placeholder, is not treated as a real position.
        if (latitude == 0.0 || longitude == 0.0 || (latitude == -1.0 && longitude == -1.0)) {
            LogUtil.d(TAG, "handleCameraChange() - lat long - ignoring this value")
            return
        }
        // if hotspots were already loaded for exactly this latitude and longitude so return
        if (mLoadedMapLatLong != null && latitude == mLoadedMapLatLong!!.latitude && longitude == mLoadedMapLatLong!!.longitude) {
            LogUtil.d(TAG, "handleCameraChange() - lat long - already exists")
            return
        }
        // Don't load hotspot again if the Map is moved less than 1000 meter to previously loaded Map.
        if (mLoadedMapLatLong != null) {
            // prevLocation holds the new camera target and currentLocation holds the last loaded
            // one. distanceTo gives the same result in either order.
            val prevLocation = Location("LocationA")
            prevLocation.latitude = latitude
            prevLocation.longitude = longitude

            val currentLocation = Location("LocationB")
            currentLocation.latitude = mLoadedMapLatLong!!.latitude
            currentLocation.longitude = mLoadedMapLatLong!!.longitude
            val distance = prevLocation.distanceTo(currentLocation)
            // Example: a pan of 0.005° latitude from the last loaded point is about 556 m, which
            // is under 1000, so nothing loads.
            if (distance < MIN_LOCATION_DISTANCE_TO_LOAD) {
                LogUtil.d(
                    TAG,
                    "handleCameraChange() - lat long - is less than %s meters of previously loaded so avoiding hotspot load. Dist: - %s",
                    MIN_LOCATION_DISTANCE_TO_LOAD,
                    distance
                )
                return
            }
        }
        // The search centre is the camera target, while distances are still measured from the
        // device location.
        loadHotspot(
            latitude,
            longitude,
            mCurrentLocation!!.latitude,
            mCurrentLocation!!.longitude
        )
    }

    /**
     * Observer for order creation. It hides the loading shown by createOrderForHotspotDelivery,
     * and execute() then calls exactly one of the callback methods below.
     */
    private fun orderForHotspotDeliveryResponse(response: Response<NewHotspotDeliveryOrderCallback>) {
        hideLoading()
        response.setCallback(object : NewHotspotDeliveryOrderCallback {
            // The server's offline message is passed into the alert text.
            override fun onStoreOffline(offlineMessage: String) {
                val alertInfo = AlertHelper.createAlertInfo(
                    AlertType.STORE_DELIVERY_OFFLINE,
                    offlineMessage,
                    context
                )
                showAlert(
                    AlertType.STORE_DELIVERY_OFFLINE,
                    alertInfo,
                    "HotspotLocatorFragment"
                )
            }

            // The host is told first, then navigateToCart runs.
            override fun onOrderCreated(
                actionRequired: Boolean,
                products: List<OrderProduct>,
                coupons: List<OrderCoupon>,
            ) {
                if (mFragmentListener != null) {
                    mFragmentListener!!.onOrderSessionCreated(mSession)
                }
                navigateToCart()
            }

            // Hotspot-unavailable and deliver-to-me-unavailable both use the
            // STORE_DELIVERY_UNAVAILABLE alert, with the closed message as its text.
            override fun onStoreHotspotDeliveryUnavailable(closedMessage: String) {
                val alertInfo = AlertHelper.createAlertInfo(
                    AlertType.STORE_DELIVERY_UNAVAILABLE,
                    closedMessage,
                    context
                )
                showAlert(
                    AlertType.STORE_DELIVERY_UNAVAILABLE,
                    alertInfo,
                    "HotspotLocatorFragment"
                )
            }

            override fun onStoreDeliverToMeUnavailable(closedMessage: String) {
                val alertInfo = AlertHelper.createAlertInfo(
                    AlertType.STORE_DELIVERY_UNAVAILABLE,
                    closedMessage,
                    context
                )
                showAlert(
                    AlertType.STORE_DELIVERY_UNAVAILABLE,
                    alertInfo,
                    "HotspotLocatorFragment"
                )
            }

            // A failed request gets a connection-error alert without a server message.
            override fun onNewOrderRequestFailure() {
                showAlert(AlertType.STORE_CONNECTION_ERROR, "HotspotLocatorFragment")
            }

            override fun onStoreClosed() {
                showAlert(AlertType.STORE_DELIVERY_CLOSED, "HotspotLocatorFragment")
            }
        }).execute()
    }

    // The result holds the hotspot response and the latitude and longitude it was loaded for.
    @Suppress("UNCHECKED_CAST")
    private fun locateHotspotCallback(result: Triple<*, *, *>) {
        // The flag is cleared and the queue replayed before this result is parsed, so the next
        // queued request may already be running while these markers are drawn.
        mIsHotspotLoading = false
        // The Triple's second and third values are the coordinates this load was made for. They
        // become the reference point for handleCameraChange.
        mLoadedMapLatLong = LatLng(result.second as Double, result.third as Double)
        loadHotspotFromQueue()
        (result.first as Response<LocateHotspotCallback>)
            .setCallback(object : LocateHotspotCallback {
                override fun onHotspotFound(
                    hotspots: MutableList<Hotspot>,
                    locatorStores: List<LocatorStore>,
                ) {
                    handleOnHotspotFound(hotspots)
                }

                // No result and a failed request both go through handleOnHotspotFound(null). The
                // listener is notified and the first-time zoom still runs, but no markers are
                // added.
                override fun onNoHotspotFound() {
                    handleOnHotspotFound(null)
                }

                override fun onHotspotRequestFailure() {
                    handleOnHotspotFound(null)
                }
            }).execute()
    }

    /**
     * Notifies the host, zooms once to the device location, then adds markers only for hotspots
     * not seen before.
     */
    private fun handleOnHotspotFound(hotspots: MutableList<Hotspot>?) {
        LogUtil.d(TAG, "handleOnHotspotFound()")
        if (mFragmentListener != null) {
            mFragmentListener!!.onHotspotListLoaded()
        }
        // The first zoom is MAP_TYPE_NORMAL (15) when the first hotspot's distance is under 0.6,
        // otherwise 14. For example, a first distance of 0.4 gives zoom 15, and an empty list
        // gives 14.
        if (mGoogleMap != null && mIsFirstTimeLoading) {
            mIsFirstTimeLoading = false
            LogUtil.d(
                TAG,
                "handleOnHotspotFound() xoom in Camera to lat: %s  long: %s",
                mCurrentLocation!!.latitude,
                mCurrentLocation!!.longitude
            )
            ViewUtil.safelyUpdateCamera(
                mGoogleMap!!, mMapContainer, false,
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        mCurrentLocation!!.latitude, mCurrentLocation!!.longitude
                    ), if ((isHotspotWithinMapRange(hotspots))) (MAP_TYPE_NORMAL) else (MAP_ZOOM_LEVEL_NO_NEARBY_HOTSPOT)
                )
            )
        }
        if (hotspots == null) {
            LogUtil.d(TAG, "handleOnHotspotFound() hotspot list null")
            return
        }
        // With no map yet, the method returns before the merge, so these hotspots are not added to
        // mHotspotList.
        if (mGoogleMap == null) {
            LogUtil.d(TAG, "handleOnHotspotFound() - Google Map is still null")
            return
        }
        // The marker tag holds the hotspot id, which updateUIWithSelectedMarker uses to find the
        // Hotspot again on tap.
        val newHotspotList: List<Hotspot> = updateToHotspotListAndReturnNew(hotspots)
        if (!CollectionUtil.isEmpty(newHotspotList)) {
            for (hotspot in newHotspotList) {
                val latLng = LatLng(hotspot.latitude, hotspot.longitude)
                mGoogleMap!!.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(getMarkerTitleForHotspot(hotspot))
                        .icon(getMarkerIconForHotspotLoaded(hotspot))
                )!!
                    .tag = hotspot.id
            }
        }
    }

    /**
     * The success list holds drive time at index 0, walk time at index 1 and distance in miles at
     * index 2. In-progress and other results are ignored.
     */
    private fun travelDistance(results: Result<List<String>>) {
        if (results is Result.OnSuccess) {
            val distanceAndTimeList = results.value
            val driveTime = distanceAndTimeList[0]
            if (StringUtil.isNotBlank(driveTime)) {
                if (mDeliverToMeSpot != null) {
                    // Deliver-to-me mode uses a different format string and strips a leading zero
                    // from the time.
                    mMinDriveTv!!.text = getString(R.string.drive_time, convertSingleDigit(driveTime))
                } else {
                    mMinDriveTv!!.text = getString(R.string.drive_time_, driveTime)
                }
            }
            var walkTime = distanceAndTimeList[1]
            if (StringUtil.isNotBlank(walkTime)) {
                if (mDeliverToMeSpot != null) {
                    mMinWalkTv!!.text = getString(R.string.walk_time, convertSingleDigit(walkTime))
                } else {
                    mMinWalkTv!!.text = getString(R.string.walk_time_, walkTime)
                }
            }
            var milesAway: TextView
            if (mDeliverToMeSpot != null) {
                milesAway = requireView().findViewById(R.id.miles_tv)
                val milesDrive = requireView().findViewById<TextView>(R.id.away_tv)
                // MINIMUM_MILES is positive, so abs leaves it unchanged.
                val minimumMiles = abs(MINIMUM_MILES)
                if (StringUtil.isNotBlank(distanceAndTimeList[2])) {
                    milesAway.visibility = View.VISIBLE
                    mDistance = distanceAndTimeList[2]
                    val milesAwayValue = abs(mDistance!!.toDouble())
                    // Distance falls into three bands. Example: 0.1 is under 0.170455, so it shows
                    // as 528 (0.1 × 5280). Example: 2.5 is over 1.0, so the driving row shows.
                    // Anything in between shows the walking row.
                    if (milesAwayValue < minimumMiles) {
                        milesAway.text = getString(
                            R.string.miles_away,
                            (milesAwayValue * MILES_TO_FEET).toInt().toString()
                        )
                    } else if (milesAwayValue > DRIVING_MODE) {
                        mWalkingContainer!!.visibility = View.GONE
                        mDrivingContainer!!.visibility = View.VISIBLE
                        milesDrive.visibility = View.VISIBLE
                        milesDrive.text = getString(R.string.miles_away_, milesAwayValue)
                        // In driving mode the away alert is checked against the drive time
                        walkTime = driveTime
                    } else {
                        mWalkingContainer!!.visibility = View.VISIBLE
                        mDrivingContainer!!.visibility = View.GONE
                        milesDrive.visibility = View.GONE
                        milesAway.text = getString(R.string.miles_away_, milesAwayValue)
                    }
                    // In the driving band, walkTime now holds the drive time, so the away alert
                    // checks the time the user will actually see.
                    showAwayAlertDialog(walkTime)
                }
            }
            // trackHotspotEvent sends nothing in deliver-to-me mode.
            trackHotspotEvent("Hotspot Selected")
        }
    }

    /**
     * Strips one leading zero, so "05" becomes "5". "0" stays as it is because its length is 1,
     * and "10" is unchanged.
     */
    private fun convertSingleDigit(walkTime: String): String {
        if (walkTime.length > 1 && walkTime[0] == '0') {
            return walkTime.substring(1)
        }
        return walkTime
    }

    /**
     * Returns only the hotspots whose ids aren't in mHotspotList yet, and appends them there. The
     * passed list is changed in place by removing matches. On the first load, the returned list is
     * mHotspotList itself. Example: cache {a, b} and input {B, c} give {c}, because ids are
     * compared ignoring case.
     */
    private fun updateToHotspotListAndReturnNew(hotspots: MutableList<Hotspot>): MutableList<Hotspot> {
        if (mHotspotList.isEmpty()) {
            mHotspotList.addAll(hotspots)
            return mHotspotList
        }

        // Check for duplicate entries
        for (duplicateHotspot in mHotspotList) {
            val iterator = hotspots.iterator()
            while (iterator.hasNext()) {
                val hotspot = iterator.next()
                if (StringUtil.equalsIgnoreCase(duplicateHotspot.id, hotspot.id)) {
                    iterator.remove()
                }
            }
        }
        if (hotspots.isEmpty()) {
            LogUtil.d(
                TAG,
                "No new Hotspot found - all already existing or Service not available at this time"
            )
            return ArrayList()
        }
        LogUtil.d(TAG, "New Hotspot Found - %s", hotspots.size)
        mHotspotList.addAll(hotspots)
        return hotspots
    }

    /**
     * Pending deep-link actions 1 and 8 take over navigation, checked in that order. Only when
     * neither is pending does the activity's default cart navigation run.
     */
    private fun navigateToCart() {
        if (DeepLinkManager.getInstance().containsAction(1)) {
            DeepLinkActionHandler.getInstance()
                .executePendingAction(1, baseActivity)
        } else if (DeepLinkManager.getInstance()
                .containsAction(8)
        ) {
            DeepLinkActionHandler.getInstance()
                .executePendingAction(
                    8,
                    baseActivity
                )
        } else {
            baseActivity.orderCreatedNavigateToCart(true)
        }
    }

    /**
     * Deliver-to-me only, and only after a new location was chosen. Example: "15" or more shows
     * the alert, while "14" does nothing and leaves onNewLocationSelected set.
     */
    private fun showAwayAlertDialog(walkTime: String?) {
        if (mDeliverToMeSpot != null && onNewLocationSelected && !TextUtils.isEmpty(walkTime)) {
            val time = walkTime!!.toInt()
            if (time >= 15) {
                // Cleared before showing, so later travel results for the same location don't show
                // the alert again.
                onNewLocationSelected = false
                mAwayAlertDialog = AwayAlertPpdDialog.newInstance()
                mAwayAlertDialog!!.show(
                    childFragmentManager,
                    AwayAlertPpdDialog::class.java.name
                )
                // Any result from the alert starts the same set-new-location flow as the on-screen
                // link.
                childFragmentManager.setFragmentResultListener(
                    "AwayAlertPpdDialog",
                    this
                ) { _, _ -> onSetNewLocationClicked() }
            }
        }
    }

    /**
     * Passes the current map type to the host so it can be restored later through
     * setPreviousMapType. MAP_TYPE_NORMAL is used when the map isn't ready.
     */
    private fun onSetNewLocationClicked() {
        Analytics.trackEvent(Analytics.Builder(
            "Confirm Pickup Spot",
            "Set New Location",
            "Button",
            "Tap",
            "deliverToMe"
        ).build())
        if (mFragmentListener != null) {
            if (mGoogleMap != null) {
                mFragmentListener!!.onSetNewLocationClicked(mDeliverToMeSpot, mGoogleMap!!.mapType)
            } else {
                mFragmentListener!!.onSetNewLocationClicked(mDeliverToMeSpot, GoogleMap.MAP_TYPE_NORMAL)
            }
        }
    }

    /**
     * Opens a new-order screen, telling it whether the customer has recent orders. mSession must
     * be non-null.
     */
    fun onChangeServiceMethodForHotspot() {
        if (mDeliverToMeSpot != null) {
            Analytics.trackEvent(Analytics.Builder(
                "Pinpoint Delivery Checklist",
                "Change to Delivery or Carryout",
                "Button",
                "Tap",
                "deliverToMe"
            ).build())
        }
        val previousOrders = CustomerUtil.getRecentOrders(mSession!!)
        HomeActivity.openActivityNewOrder(
            requireContext(),
            !CollectionUtil.isEmpty(previousOrders)
        )
    }

    /**
     * Hotspot mode only. It requires mSelectedHotspot, which is set once a marker has been
     * selected.
     */
    private fun trackHotspotEvent(event: String) {
        if (mDeliverToMeSpot == null) {
            Analytics.trackEvent(
                Analytics.Builder("Hotspot Locator", event, "Button", "Tap", "Hotspot")
                    .hotspotId(mSelectedHotspot!!.id)
                    .hotspotWalkTime(mSelectedHotspotMinWalkTime)
                    .hotspotDriveTime(mSelectedHotspotMinDriveTime)
                    .hotspotDistance(mSelectedHotspot!!.distance.toString())
                    .build()
            )
        }
    }

    /**
     * Expanding hides the info panel and sets the tag to the collapse string, so the next click
     * runs collapseMap.
     */
    private fun expandMap() {
        mExpandCollapse!!.tag = getString(R.string.collapse)
        mExpandCollapse!!.setImageResource(R.drawable.ic_collapse_map)
        mInfoContainer!!.visibility = View.GONE
    }

    /**
     * Also called by updateUIWithSelectedMarker, so selecting a hotspot always brings the info
     * panel back.
     */
    private fun collapseMap() {
        mExpandCollapse!!.tag = getString(R.string.expand)
        mExpandCollapse!!.setImageResource(R.drawable.ic_expannd_map)
        mInfoContainer!!.visibility = View.VISIBLE
    }

    /**
     * Called by the host after the user picks a new spot. It replaces the spot and store, moves
     * the spot pin, adds or moves the user-point pin, and restores the map type. The map and the
     * spot pin must already exist, which means handleDeliverToMe has already run.
     */
    fun handleNewDeliverToMeSpot(
        deliverToMeSpot: DeliverToMeSpot?,
        deliverToMeStore: DeliverToMeStore?,
        latitude: Double,
        longitude: Double,
        previousMapType: Int?,
    ) {
        mDeliverToMeSpot = deliverToMeSpot
        mDeliverToMeStore = deliverToMeStore
        onNewLocationSelected = true
        mSelectedMarker!!.position = LatLng(
            mDeliverToMeSpot!!.latitude, mDeliverToMeSpot!!.longitude
        )
        if (mUserSelectPoint == null) {
            mUserSelectPoint = mGoogleMap!!.addMarker(
                MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .zIndex(-1f)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.pin_delivertome_userpoint
                        )
                    )
            )
        } else {
            mUserSelectPoint!!.position = LatLng(latitude, longitude)
        }
        setPreviousMapType(previousMapType)
    }

    /**
     * Only the first list entry is checked, against a distance of 0.6. A null or empty list gives
     * false.
     */
    private fun isHotspotWithinMapRange(hotspots: List<Hotspot>?): Boolean {
        return hotspots != null && !hotspots.isEmpty() && hotspots[0].distance < 0.6
    }

    /**
     * Builds the customer address from the chosen hotspot and asks the ViewModel to create the
     * order. The result arrives in orderForHotspotDeliveryResponse through
     * newHotspotDeliveryOrderCallback. In deliver-to-me mode, a Hotspot is built from the spot and
     * store, which requires mDeliverToMeStore and mDistance to be set.
     */
    private fun createOrderForHotspotDelivery() {
        showLoading()
        if (mDeliverToMeSpot != null) {
            val hotspot = Hotspot()
            mSelectedHotspot = hotspot
            hotspot.latitude = mDeliverToMeSpot!!.latitude
            hotspot.longitude = mDeliverToMeSpot!!.longitude
            hotspot.id = mDeliverToMeSpot!!.id
            hotspot.storeID = mDeliverToMeStore!!.storeInformation.id
            hotspot.name = getString(R.string.deliver_to_me_title_v2)
            hotspot.description = mDeliverToMeSpot!!.name
            hotspot.distance = mDistance!!.toDouble()
        }
        val hotspot = mSelectedHotspot
        val coordinates = Coordinates()
        coordinates.latitude = hotspot!!.latitude
        coordinates.longitude = hotspot.longitude
        val customerAddress = CustomerAddress()
        customerAddress.coordinates = coordinates
        // A hotspot that is flagged to do so supplies its own zip, city and state. The
        // deliver-to-me block below overrides these with the spot's address.
        if (hotspot.isUseHotspotCityAndZipCode) {
            customerAddress.postalCode = hotspot.zipCode
            customerAddress.city = hotspot.city
            customerAddress.region = hotspot.state
        }
        if (mDeliverToMeSpot != null) {
            val address = mDeliverToMeSpot!!.address
            customerAddress.city = address.city
            customerAddress.region = address.state
            customerAddress.postalCode = address.zipCode
        }
        val isHotspotDeliveryValidationEnabled: Boolean
        // The extra validation is read from remote config, defaulting to true, and only in
        // deliver-to-me mode. Hotspot mode always sends false.
        isHotspotDeliveryValidationEnabled = if (mDeliverToMeSpot != null) {
            Factory.remoteConfiguration
                .isFeatureEnabled(
                    ConfigKey.DTM_NEW_VALIDATION,
                    true
                )
        } else {
            false
        }
        mViewModel!!.createOrderForHotspotDelivery(
            mSession,
            customerAddress,
            hotspot,
            isHotspotDeliveryValidationEnabled
        )
    }

    /**
     * Builds "name, " followed by the this_destination text.
     */
    private fun getMarkerTitleForHotspotSelected(hotspot: Hotspot): String? {
        val title: String = if (hotspot.isServiceIsOpen) {
            resources.getString(R.string.this_destination)
        } else {
            resources.getString(R.string.this_destination)
        }
        return hotspot.name.toString() + ", " + title
    }

    private fun getMarkerIconForHotspotSelected(hotspot: Hotspot): BitmapDescriptor {
        val resId: Int = if (hotspot.isServiceIsOpen) {
            R.drawable.pin_destinationselected_active
        } else {
            R.drawable.pin_destinationselected_inactive
        }
        return BitmapDescriptorFactory.fromResource(resId)
    }

    /**
     * Builds "name, " followed by the open_now or closed text, depending on whether the hotspot's
     * service is open.
     */
    private fun getMarkerTitleForHotspot(hotspot: Hotspot): String? {
        val title: String = if (hotspot.isServiceIsOpen) {
            resources.getString(R.string.open_now)
        } else {
            resources.getString(R.string.closed)
        }
        return hotspot.name.toString() + ", " + title
    }

    private fun getMarkerIconForHotspotLoaded(hotspot: Hotspot): BitmapDescriptor {
        val resId: Int = if (hotspot.isServiceIsOpen) {
            R.drawable.pin_delivery_active
        } else {
            R.drawable.pin_delivery_inactive
        }
        return BitmapDescriptorFactory.fromResource(resId)
    }

    /**
     * Positions 0, 1 and 2 map to normal, satellite and hybrid. Hotspot mode uses the fixed zoom
     * constants (15, 17, 18). Deliver-to-me mode keeps the current zoom. Hybrid also tilts to 80
     * degrees, and the other types reset tilt to 0.
     */
    private fun setUpMapSpinner() {
        mMapTypeSpinner = requireView().findViewById(R.id.spinner_map_type)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_map_type_row,
            resources.getStringArray(R.array.map_type_names)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mMapTypeSpinner.adapter = adapter
        mMapTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Selections made before onMapReady are ignored. setPreviousMapType re-applies the
                // spinner position later.
                if (mGoogleMap != null) {
                    if (mDeliverToMeSpot == null) {
                        if (position == 0) {
                            mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                            setUpCameraPosition(MAP_TYPE_NORMAL, 0f)
                        } else if (position == 1) {
                            mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                            setUpCameraPosition(MAP_TYPE_SATELLITE, 0f)
                        } else {
                            mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                            setUpCameraPosition(MAP_TYPE_HYBRIDE, 80f)
                        }
                    } else {
                        if (position == 0) {
                            mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                            setUpCameraPosition(mGoogleMap!!.cameraPosition.zoom, 0f)
                        } else if (position == 1) {
                            mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                            setUpCameraPosition(mGoogleMap!!.cameraPosition.zoom, 0f)
                        } else {
                            mGoogleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                            setUpCameraPosition(mGoogleMap!!.cameraPosition.zoom, 80f)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Keeps the current target and animates only zoom and tilt.
     */
    private fun setUpCameraPosition(zoom: Float, tilt: Float) {
        val cameraPosition =
            CameraPosition.Builder().target(mGoogleMap!!.cameraPosition.target).zoom(zoom)
                .tilt(tilt).build()
        mGoogleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * onMapReady runs later on this instance. The layout must contain a SupportMapFragment with id
     * map.
     */
    private fun setUpMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Binds views and click handlers. It runs after the view exists, and its last call,
     * setUpDeliverToMeView, depends on the fields and spinner set up before it.
     */
    private fun setUpViews() {
        mInfoContainer = requireView().findViewById(R.id.distance_container)
        mExpandCollapse = requireView().findViewById(R.id.btn_toggle_map_view)
        mMapContainer = requireView().findViewById(R.id.fl_map_container)
        mExpandCollapse!!.setOnClickListener {
            // The tag string decides whether this click expands or collapses the map.
            if (mExpandCollapse!!.tag == getString(R.string.expand)) {
                expandMap()
                mExpandCollapse!!.contentDescription = getString(R.string.accessibility_expand)
            } else {
                collapseMap()
                mExpandCollapse!!.contentDescription = getString(R.string.accessibility_collapse)
            }
            mExpandCollapse!!.announceForAccessibility(mExpandCollapse!!.contentDescription)
        }
        mChooseThisHotSpot = requireView().findViewById(R.id.choose_this_hotspot)
        // Stays disabled until an open hotspot is selected, or until deliver-to-me mode enables
        // it.
        mChooseThisHotSpot!!.isEnabled = false
        // The terms dialog's outcome is handled by the fragment-result listener registered in
        // onAfterViews.
        mChooseThisHotSpot!!.setOnClickListener {
            HotspotTermsDialogFragment.newInstance(mDeliverToMeSpot != null)
                .show(childFragmentManager, HotspotTermsDialogFragment.TAG)
            if (mDeliverToMeSpot != null) {
                Analytics.trackEvent(Analytics.Builder(
                    "Confirm Pickup Spot",
                    "Looks Good",
                    "Button",
                    "Tap",
                    "deliverToMe"
                ).build())
            }
        }
        val changeToDelivery = requireView().findViewById<View>(R.id.tv_get_delivery_carryout)
        changeToDelivery.setOnClickListener {
            if (mDeliverToMeSpot != null) {
                Analytics.trackEvent(Analytics.Builder(
                    "Confirm Pickup Spot",
                    "Change to Delivery or Carryout",
                    "Button",
                    "Tap",
                    "deliverToMe"
                ).build())
            } else {
                Analytics.trackEvent(Analytics.Builder(
                    "Hotspot Locator",
                    "Cancel",
                    "Button",
                    "Tap",
                    "Hotspot"
                ).build())
            }
            onChangeServiceMethodForHotspot()
            activity!!.overridePendingTransition(R.anim.remain_same, R.anim.slide_down_dialog)
        }
        mHotspotNameTv = requireView().findViewById(R.id.hotspot_tv)
        mMessageTV = requireView().findViewById(R.id.recheck_tv)
        mHotspotDescriptionTV = requireView().findViewById(R.id.boxblock_tv)
        mMinWalkTv = requireView().findViewById(R.id.min_walk_tv)
        mMinDriveTv = requireView().findViewById(R.id.min_drive_tv)
        mHotspotAvailableView = requireView().findViewById(R.id.hotspot_available_view)
        mClosedInfoTV = requireView().findViewById(R.id.closed_info_tv)
        setUpMapSpinner()
        setUpDeliverToMeView()
    }

    /**
     * Deliver-to-me mode swaps the hotspot texts for spot texts, shows the walking row with
     * calculating placeholders, enables the button and selects hybrid. Hotspot mode instead shows
     * LimitedPPDDialog, and any result from it switches the service method.
     */
    private fun setUpDeliverToMeView() {
        if (mDeliverToMeSpot != null) {
            requireView().findViewById<View>(R.id.map_scroller).visibility = View.VISIBLE
            mHotspotDescriptionTV!!.visibility = View.GONE
            mChooseThisHotSpot!!.setText(R.string.select_delivery_spot)
            mMessageTV!!.setText(R.string.how_to_find_your_delivery_spot)
            mWalkingContainer = requireView().findViewById(R.id.walking_container)
            mWalkingContainer!!.orientation = LinearLayout.HORIZONTAL
            mWalkingContainer!!.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            // setPadding takes pixels, so both rows get 200 px on the sides and 10 px above and
            // below.
            val rightLightGrey = 200
            val containerPadding = 10
            mWalkingContainer!!
                .setPadding(rightLightGrey, containerPadding, rightLightGrey, containerPadding)
            mDrivingContainer = requireView().findViewById(R.id.driving_container)
            mDrivingContainer!!.orientation = LinearLayout.HORIZONTAL
            mDrivingContainer!!.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            val rightLightGreyDriving = 200
            val containerPaddingDriving = 10
            mDrivingContainer!!
                .setPadding(
                    rightLightGreyDriving,
                    containerPaddingDriving,
                    rightLightGreyDriving,
                    containerPaddingDriving
                )
            mDrivingContainer!!.visibility = View.GONE
            mMinWalkTv!!.setText(R.string.calculating)
            mMinDriveTv!!.setText(R.string.calculating)
            mChooseThisHotSpot!!.isEnabled = true
            mChooseThisHotSpot!!.setText(R.string.select_delivery_spot)
            mHotspotAvailableView!!.visibility = View.VISIBLE
            mClosedInfoTV!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.recheck_view).visibility = View.VISIBLE
            val newDestinationTv =
                requireView().findViewById<View>(R.id.tv_set_new_delivery_point)
            newDestinationTv.setOnClickListener { onSetNewLocationClicked() }
            mHotspotNameTv!!.setText(R.string.your_pickup_spot)
            val timeDistance = requireView().findViewById<View>(R.id.tv_time_distance)
            timeDistance.visibility = View.GONE
            // Position 2 is hybrid. The listener applies it once the map exists, otherwise the
            // selection just sits in the spinner.
            mMapTypeSpinner.setSelection(2)
        } else {
            LimitedPPDDialog.newInstance()
                .show(childFragmentManager, LimitedPPDDialog::class.java.name)
            childFragmentManager
                .setFragmentResultListener("LimitedPPDDialog", this) { _, _ ->
                    onChangeServiceMethodForHotspot()
                    activity!!.overridePendingTransition(
                        R.anim.remain_same, R.anim.slide_down_dialog
                    )
                }
        }
    }

    /**
     * The ViewModel is scoped to the fragment, while the observers follow the view lifecycle. This
     * must run before loadCurrentLocation, which reaches mViewModel through loadHotspot.
     */
    private fun setupViewModel() {
        mViewModel = ViewModelProvider(this).get(
            HotspotLocatorViewModel::class.java
        )
        mViewModel!!.loadHotspot.observe(viewLifecycleOwner) { results ->
            locateHotspotCallback(
                results
            )
        }
        mViewModel!!.newHotspotDeliveryOrderCallback
            .observe(viewLifecycleOwner) { response -> orderForHotspotDeliveryResponse(response) }
        mViewModel!!.travelDistance.observe(viewLifecycleOwner) { results ->
            travelDistance(
                results
            )
        }
    }

    /**
     * Reads the arguments only when no spot is set yet, then wires the ViewModel, views, location
     * and map in that order. It also listens for the terms dialog's result.
     */
    override fun onAfterViews(savedInstanceState: Bundle?) {
        if (mDeliverToMeSpot == null) {
            mDeliverToMeSpot = requireArguments().getSerializable(DELIVER_TO_ME_SPOT) as DeliverToMeSpot?
            mDeliverToMeStore = requireArguments().getSerializable(DELIVER_TO_ME_STORE) as DeliverToMeStore?
        }
        setupViewModel()
        setUpViews()
        loadCurrentLocation()
        setUpMap()
        trackPageLoad(null)
        childFragmentManager.setFragmentResultListener(
            HotspotTermsDialogFragment.TAG,
            viewLifecycleOwner
        ) { _, bundle ->
            val action = bundle.getString(HotspotTermsDialogFragment.TAG)
            if (action != null) {
                when (action) {
                    "KEY_ON_HOTSPOT_TERMS_ACCEPTED" -> {
                        if (mDeliverToMeSpot != null) {
                            Analytics.trackEvent(Analytics.Builder(
                                "Pinpoint Delivery Checklist",
                                "Got It, Continue",
                                "Button",
                                "Tap",
                                "deliverToMe"
                            ).build())
                        }
                        createOrderForHotspotDelivery()
                    }

                    "KEY_ON_CLOSE_HOTSPOT_TERMS_DIALOG" -> {
                        createOrderForHotspotDelivery()
                        if (mDeliverToMeSpot != null) {
                            Analytics.trackEvent(Analytics.Builder(
                                "Pinpoint Delivery Checklist",
                                "X",
                                "Button",
                                "Tap",
                                "deliverToMe"
                            ).build())
                        }
                    }

                    "KEY_ON_CHANGE_SERVICE_METHOD_FOR_HOTSPOT" -> {
                        onChangeServiceMethodForHotspot()
                    }
                }
            }
        }
    }

    /**
     * Redraws cached hotspot markers, does the one-time zoom if it hasn't happened yet, and
     * registers the marker and camera listeners. The my-location layer is enabled assuming
     * location permission is already granted. Deliver-to-me framing runs here only when a real fix
     * exists.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        if (!mHotspotList.isEmpty()) {
            for (hotspot in mHotspotList) {
                val latLng = LatLng(hotspot.latitude, hotspot.longitude)
                mGoogleMap!!.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(getMarkerTitleForHotspot(hotspot))
                        .icon(getMarkerIconForHotspotLoaded(hotspot))
                )!!
                    .tag = hotspot.id
            }
            if (mIsFirstTimeLoading) {
                mIsFirstTimeLoading = false
                ViewUtil.safelyUpdateCamera(
                    googleMap, mMapContainer, false,
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            mCurrentLocation!!.latitude, mCurrentLocation!!.longitude
                        ), if ((isHotspotWithinMapRange(mHotspotList))) (MAP_TYPE_NORMAL) else (MAP_ZOOM_LEVEL_NO_NEARBY_HOTSPOT)
                    )
                )
            }
        }
        googleMap.uiSettings.isMapToolbarEnabled = true
        googleMap.setOnMarkerClickListener(this)
        googleMap.isMyLocationEnabled = true
        googleMap.setOnCameraChangeListener(this)
        if (mDeliverToMeSpot != null && mCurrentLocation != null &&
            !(mCurrentLocation!!.latitude == -1.0 && mCurrentLocation!!.longitude == -1.0)
        ) {
            handleDeliverToMe()
        }
    }

    /**
     * Always returns true, which consumes the tap so the map's default marker handling doesn't
     * run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        LogUtil.d(TAG, "onMarkerClick - Title: %s", marker.title)

        //Selected Marker
        if (marker == mSelectedMarker) {
            // Zoom for re-tapping the selected marker: 17 normal, 19 satellite, 20 hybrid, 15 for
            // any other type. Only hotspot mode moves the camera.
            var zoom = 15f
            when (mGoogleMap!!.mapType) {
                GoogleMap.MAP_TYPE_NORMAL -> {
                    zoom = 17f
                }
                GoogleMap.MAP_TYPE_SATELLITE -> {
                    zoom = 19f
                }
                GoogleMap.MAP_TYPE_HYBRID -> {
                    zoom = 20f
                }
            }
            if (mDeliverToMeSpot == null) {
                ViewUtil.safelyUpdateCamera(
                    mGoogleMap!!, mMapContainer, true,
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            mSelectedHotspot!!.latitude,
                            mSelectedHotspot!!.longitude
                        ), zoom
                    )
                )
            }
            return true
        }
        if (marker == mUserSelectPoint) {
            return true
        }
        //Last Selected Marker
        if (mSelectedMarker != null) {
            // The previous selection goes back to its loaded icon and its open or closed title
            // before the new marker takes over.
            mSelectedMarker!!.setIcon(getMarkerIconForHotspotLoaded(mSelectedHotspot!!))
            mSelectedMarker!!.setTitle(getMarkerTitleForHotspot(mSelectedHotspot!!))
        }
        mSelectedMarker = marker
        val hotspotId = marker.tag as String?
        updateUIWithSelectedMarker(hotspotId)
        mGoogleMap!!.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    mSelectedHotspot!!.latitude,
                    mSelectedHotspot!!.longitude
                )
            )
        )
        return true
    }

    /**
     * Finds the tapped hotspot by id and fills the info panel. An open hotspot also triggers a
     * travel-time request.
     */
    private fun updateUIWithSelectedMarker(hotspotId: String?) {
        for (hotspot in mHotspotList) {
            if (StringUtil.equals(hotspot.id, hotspotId)) {
                mSelectedHotspot = hotspot
                break
            }
        }
        if (mSelectedHotspot == null) {
            mChooseThisHotSpot!!.isEnabled = false
            return
        }
        // The choose button works only for hotspots whose service is open.
        mChooseThisHotSpot!!.isEnabled = mSelectedHotspot!!.isServiceIsOpen
        mSelectedMarker!!
            .setIcon(getMarkerIconForHotspotSelected(mSelectedHotspot!!))
        mSelectedMarker!!.setTitle(getMarkerTitleForHotspotSelected(mSelectedHotspot!!))
        val map = requireView().findViewById<View>(R.id.map)
        map.announceForAccessibility(mSelectedMarker!!.title)
        collapseMap()
        var hotspotDistance = mSelectedHotspot!!.distance
        hotspotDistance = FormatUtil.roundOfDouble(hotspotDistance, 1)
        // When the rounded distance is above zero, it appears next to the upper-case name.
        // Otherwise only the name is shown.
        if (hotspotDistance > 0) {
            mHotspotNameTv!!
                .setText(
                    getString(
                        R.string.hotspot_name,
                        mSelectedHotspot!!.name.uppercase(Locale.getDefault()),
                        hotspotDistance.toString()
                    )
                )
        } else {
            mHotspotNameTv!!.setText(mSelectedHotspot!!.name.uppercase(Locale.getDefault()))
        }
        mMessageTV!!.setText(R.string.recheck_message)
        mMessageTV!!.visibility = View.VISIBLE
        mHotspotDescriptionTV!!.text = mSelectedHotspot!!.description
        // A closed hotspot shows the closed info, hides availability and message, and skips the
        // travel-time request.
        if (!mSelectedHotspot!!.isServiceIsOpen) {
            mHotspotAvailableView!!.visibility = View.INVISIBLE
            mMessageTV!!.visibility = View.INVISIBLE
            mClosedInfoTV!!.visibility = View.VISIBLE
        } else {
            mHotspotAvailableView!!.visibility = View.VISIBLE
            mClosedInfoTV!!.visibility = View.GONE
            loadTravelDistance(
                mCurrentLocation!!.latitude,
                mCurrentLocation!!.longitude,
                mSelectedHotspot!!.latitude,
                mSelectedHotspot!!.longitude
            )
        }
    }

    /**
     * Sets the map type and moves the spinner to match. The spinner listener then applies the type
     * again with its camera settings. A null type, or no map yet, does nothing.
     */
    fun setPreviousMapType(previousMapType: Int?) {
        if (mGoogleMap != null && previousMapType != null) {
            mGoogleMap!!.mapType = previousMapType
            when (previousMapType) {
                GoogleMap.MAP_TYPE_NORMAL -> mMapTypeSpinner.setSelection(0)
                GoogleMap.MAP_TYPE_SATELLITE -> mMapTypeSpinner.setSelection(1)
                GoogleMap.MAP_TYPE_HYBRID -> mMapTypeSpinner.setSelection(2)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_hotspot_locator, container, false)
    }

    /**
     * Only a host that implements FragmentListener is kept as the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            mFragmentListener = context
        }
    }

    override fun onDetach() {
        mFragmentListener = null
        super.onDetach()
    }

    /**
     * Panning loads hotspots only in hotspot mode. Deliver-to-me mode ignores camera moves.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        if (mDeliverToMeSpot == null) {
            val latitude = cameraPosition.target.latitude
            val longitude = cameraPosition.target.longitude
            LogUtil.d(TAG, "handleCameraChange - lat: %s, long: %s", latitude, longitude)
            handleCameraChange(latitude, longitude)
        }
    }

    /**
     * Without usable location services, the host is told to finish and no updates are requested.
     * Otherwise the updates registered here stay paired with their removal in onStop.
     */
    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        if (!LocationUpdateHandler.canUseLocationService(requireContext())) {
            mFragmentListener!!.onFinishLocatorFragment()
            return
        }

        // Keep the current location up to date while the fragment is started
        val locationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            UPDATE_MIN_INTERVAL
        ).setMinUpdateDistanceMeters(
            UPDATE_MIN_DISTANCE
        ).build()
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            context!!
        )
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            latestLocationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Both callbacks are removed, including the one registered in loadCurrentLocation.
     */
    override fun onStop() {
        LocationServices.getFusedLocationProviderClient(context!!)
            .removeLocationUpdates(latestLocationCallback)
        LocationServices.getFusedLocationProviderClient(context!!)
            .removeLocationUpdates(loadHotspotCallback)
        super.onStop()
    }

    companion object {
        const val TAG = "HotspotLocatorFragment"

        /**
         * First-time zoom when the first hotspot isn't within 0.6.
         */
        private const val MAP_ZOOM_LEVEL_NO_NEARBY_HOTSPOT = 14.0f

        /**
         * The zoom the spinner applies in hotspot mode for hybrid.
         */
        private const val MAP_TYPE_HYBRIDE = 18.0f

        /**
         * The zoom the spinner applies in hotspot mode for satellite.
         */
        private const val MAP_TYPE_SATELLITE = 17.0f

        /**
         * Used as a zoom level: for the spinner's normal type and for the first-time zoom when a
         * hotspot is near.
         */
        private const val MAP_TYPE_NORMAL = 15f

        private const val DELIVER_TO_ME_SPOT = "DELIVER_TO_ME_SPOT"

        private const val DELIVER_TO_ME_STORE = "DELIVER_TO_ME_STORE"

        /**
         * Distances below this many miles are shown in feet.
         */
        private const val MINIMUM_MILES = 0.170455

        /**
         * Multiplier that turns miles into feet for the short-distance text.
         */
        private const val MILES_TO_FEET = 5280

        /**
         * Distances above this many miles switch to the driving row and the drive-time alert.
         */
        private const val DRIVING_MODE = 1.0

        /*
     * Location updates are requested every 25 seconds with a minimum update distance of 50 meters.
     */
        private const val UPDATE_MIN_INTERVAL: Long = 25000

        private const val UPDATE_MIN_DISTANCE = 50f


        /*
     * Avoids locating hotspot again if current moved Map Lat Long is relatively close (1000 m)
     */
        private const val MIN_LOCATION_DISTANCE_TO_LOAD = 1000

        /**
         * Either argument may be null. A null spot gives hotspot mode. onAfterViews reads both
         * values from the arguments.
         */
        @JvmStatic
        fun newInstance(
            deliverToMeSpot: DeliverToMeSpot?,
            deliverToMeStore: DeliverToMeStore?,
        ): HotspotLocatorFragment {
            val args = Bundle()
            args.putSerializable(DELIVER_TO_ME_SPOT, deliverToMeSpot)
            args.putSerializable(DELIVER_TO_ME_STORE, deliverToMeStore)
            val fragment = HotspotLocatorFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
