/*
 * Shows a delivery-tracking map for one order. It draws a marker at the hotspot and the customer's
 * own route line, and once the order is out it adds a live journey-sharing session for the driver.
 * After onAfterViews reads the arguments and the consumer map is ready, the fragment either starts
 * route polling and watches tracker status, or just frames the user's last location. When the
 * status shows the order has left the store, trip data is loaded and the consumer API is
 * initialized. A trip callback then feeds the ETA info window, the driver position and the end of
 * sharing. closeRideSharing tears down observers, the session, polling and the route line, and
 * sets isOrderComplete so later route and ETA updates are skipped.
 */
package com.bralenor.fragments.tracker

import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dtm.api.model.CustomerRoute
import com.bralenor.dtm.api.model.EtaDistanceMode
import com.bralenor.dtm.tokenfactory.TripAuthTokenFactory
import com.bralenor.dtm.viewmodel.RouteViewModel
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.models.tracker.TripData
import com.bralenor.tracker.main.GpsHotSpotTrackerViewModel
import com.bralenor.tracker.viewmodel.DtmEtaViewModel
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.PermissionUtil
import com.bralenor.utils.ViewUtil
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.databinding.RelativeImageBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapFragment
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle

/**
 * Its state comes from the arguments built by newInstance. The view models are requested from the
 * activity, so any other fragment of that activity that asks for these classes gets the same
 * instances.
 */
class TrackerDtmInfoFragment : BaseFragment() {

	/**
	 * Created on first use, which must happen while the fragment is attached, since
	 * requireActivity throws otherwise.
	 */
	private val dtmEtaViewModel: DtmEtaViewModel by lazy { provideDtmEtaViewModel(this) }
	private val routeViewModel: RouteViewModel by lazy { provideRouteViewModel(this) }
	private val trackerViewModel: TrackerViewModel by lazy { provideTrackerViewModel(this) }
	private val gpsHotSpotTrackerViewModel: GpsHotSpotTrackerViewModel by lazy { provideGpsHotSpotTrackerViewModel(this) }

	/**
	 * Set in onAfterViews; reading it earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var hotspot: Hotspot
	private lateinit var hotspotLocation : LatLng
	/**
	 * Last vehicle position from the trip callback; when set, adjustMapCamera adds it to the
	 * camera bounds.
	 */
	var driverLocation : LatLng? = null
	private var pulseOrderGuid: String? = null
	/**
	 * Picks the expand icon, whether gestures are on, and which state the expand click reports; it
	 * is only assigned from the arguments.
	 */
	private var isFullScreen = false
	/**
	 * Marker at the hotspot location; the ETA info window is shown on it, and closing ride sharing
	 * may remove it.
	 */
	var pizzaMarker: Marker? = null
	private var consumerGoogleMap: ConsumerGoogleMap? = null
	private var binding: RelativeImageBinding? = null
	var journeySharingSession: JourneySharingSession? = null
	/**
	 * Whole minutes left until drop-off, read by InfoWindowAdapter.
	 */
	var remainingEta: Long? = null
	/**
	 * Once true, route line updates, drop-off ETA updates and restarting polling in onResume are
	 * skipped.
	 */
	var isOrderComplete = false
	private var consumerController: ConsumerController? = null
	private var consumerMapStyle: ConsumerMapStyle? = null
	private var tripModelManager: TripModelManager? = null
	var tripModel:TripModel? = null
	/**
	 * Kept so onDestroyView can unregister the same callback instance from tripModel.
	 */
	private var registeredTripCallback: TripModelCallback? = null

	// Customer route line
	private var customerRouteLine: Polyline? = null

	/**
	 * The hotspot is required: the !! throws if the argument is absent or of another type. On API
	 * 33 and above it is read through CheckoutArgsExtractor rather than getSerializable.
	 */
	override fun onAfterViews() {
		arguments?.let { arguments ->
			hotspot =
				(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) CheckoutArgsExtractor.getHotspot(
					arguments
				) else arguments.getSerializable(ARG_HOTSPOT) as? Hotspot)!! as Hotspot
			isFullScreen = arguments.getBoolean(ARG_FULL_SCREEN)
			pulseOrderGuid = arguments.getString(ARG_PULSE_ORDER_GUID)
			isOrderComplete = arguments.getBoolean(ARG_IS_ORDER_COMPLETE)
		}
		hotspotLocation= LatLng(hotspot.latitude, hotspot.longitude)
		// The cast assumes the layout holds a ConsumerMapFragment under this id; the rest of the
		// map setup waits for the async ready callback.
		val mapFragment = childFragmentManager.findFragmentById(R.id.trackerDtmInfoMapView) as ConsumerMapFragment

		mapFragment.getConsumerGoogleMapAsync(object : ConsumerGoogleMap.ConsumerMapReadyCallback {
			override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
				this@TrackerDtmInfoFragment.consumerGoogleMap = consumerGoogleMap
				initDtm()
			}
		})

		binding?.iconButton?.apply {
			// The icon shows the current mode: the expanded icon when already full screen.
			setImageResource(if (isFullScreen) R.drawable.ic_map_expanded_icon else R.drawable.ic_map_collapse_icon)
			setOnClickListener { v -> this@TrackerDtmInfoFragment.onMapExpandClick(v) }
		}
	}

	/**
	 * Binds views by hand. Each required view is looked up in turn, and missingId moves forward
	 * before each lookup, so the exception names the first id that was not found.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val v = inflater.inflate(R.layout.fragment_tracker_dtm_info_view, container, false)
		var missingId = R.id.iconButton
		val iconButton: ImageButton? = v.findViewById(R.id.iconButton)
		if (iconButton != null) {
			missingId = R.id.trackerDtmInfoSpinner
			val trackerDtmInfoSpinner: Spinner? = v.findViewById(R.id.trackerDtmInfoSpinner)
			if (trackerDtmInfoSpinner != null) {
				binding = RelativeImageBinding(v as RelativeLayout, iconButton)
				return v
			}
		}
		throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
	}

	/**
	 * Unregisters the trip callback and stops the session, then drops the binding. From here on
	 * binding is null, which the last-location callback in setUpDefaultCamera checks for.
	 */
	override fun onDestroyView() {
		registeredTripCallback?.let { tripModel?.unregisterTripCallback(it) }
		registeredTripCallback = null
		journeySharingSession?.stop()
		journeySharingSession = null
		binding = null
		super.onDestroyView()
	}

	/**
	 * Runs once the consumer map is ready. Live tracking needs an order id and an open order;
	 * otherwise only the default camera is set.
	 */
	private fun initDtm() {
		setUpDtmMap()
		setupDtmSpinner()

		if (pulseOrderGuid != null && !isOrderComplete) {
			// Each new route from polling redraws the line and refits the camera.
			routeViewModel.routeLiveData.observe(this) { customerRouteData ->
				updateRouteLine(customerRouteData)
			}

			val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
			// Polling is configured with the hotspot location and whether location permission is
			// granted, then started.
			routeViewModel.setUpRoutePolling(
				fusedLocationClient,
				hotspotLocation,
				PermissionUtil.isLocationPermissionGranted(requireContext())
			)
			routeViewModel.startRoutePolling()

			// Status updates go to handleDtm until it sees an in-transit state.
			trackerViewModel.trackerStatusData.observe(this) {
				handleDtm(it)
			}
		} else {
			// When polling does not start
			setUpDefaultCamera()
		}
	}

	private fun updateCamera(fromMapReady: Boolean, cameraUpdate: CameraUpdate) {
		updateCameraSafely {
			if (fromMapReady && isFullScreen) {
				consumerGoogleMap?.moveCamera(cameraUpdate)
			} else {
				consumerGoogleMap?.animateCamera(cameraUpdate)
			}
		}
	}

	/**
	 * Only the three in-transit delivery states go on to load trip data. A cancelled order closes
	 * sharing and removes the hotspot marker. Any other state returns with the status observer
	 * still attached, so the next update is checked again. After an in-transit state, observers on
	 * trackerStatusData are removed, so the trip load is not repeated by later status updates.
	 */
	fun handleDtm(trackerOrderStatus: TrackerOrderStatus) {
		if (trackerOrderStatus.deliveryStatus == DeliveryStatus.LEFT_STORE || trackerOrderStatus.deliveryStatus == DeliveryStatus.APPROACHING_DESTINATION || trackerOrderStatus.deliveryStatus == DeliveryStatus.AT_THE_DOOR) {
			consumerGoogleMap?.setInfoWindowAdapter(InfoWindowAdapter())
		} else if (trackerOrderStatus.orderStatus == OrderStatus.CANCELLED) {
			closeRideSharing(true)
			return
		} else {
			return
		}

		trackerViewModel.tripData.observe(this) { handleDtmTrip(it) }
		// pulseOrderGuid is non-null here, because initDtm only observes status when it is set.
		trackerViewModel.loadTripData(session, pulseOrderGuid!!)

		trackerViewModel.trackerStatusData.removeObservers(this)
	}

	/**
	 * Ends live tracking. removePizza decides whether the hotspot marker is removed or only has
	 * its info window hidden. Either way isOrderComplete becomes true, so later route and ETA
	 * callbacks do nothing.
	 */
	fun closeRideSharing(removePizza: Boolean) {
		isOrderComplete = true
		session.isPpdLateAlertShown = false
		trackerViewModel.trackerStatusData.removeObservers(this)
		// Hides marker style type 1, which setUpConsumerMapandJourneySharing made visible with a
		// custom icon.
		consumerMapStyle?.setMarkerStyleOptions(1, MarkerOptions().visible(false))
		if (pizzaMarker != null) {
			pizzaMarker!!.hideInfoWindow()
			if (removePizza) {
				pizzaMarker!!.remove()
			}
		}

		dtmEtaViewModel.getDtmCustomerEta().removeObservers(this)
		dtmEtaViewModel.getDtmDriverStatus().removeObservers(this)

		journeySharingSession?.stop()
		journeySharingSession = null
		consumerController?.hideAllSessions()

		// Polling stops and the line is cleared so nothing redraws it; updateRouteLine also checks
		// isOrderComplete.
		routeViewModel.stopRoutePolling()
		customerRouteLine?.remove()
		customerRouteLine = null
	}

	/**
	 * IN_PROGRESS shows the loader and any state other than SUCCESS only hides it. SUCCESS
	 * initializes the consumer API with a token factory built from the session, trip data and
	 * order id. On SUCCESS both tripData and pulseOrderGuid must be non-null, or the !! throws.
	 */
	fun handleDtmTrip(loadingDataStatusTripDataPair: Pair<LoadingDataStatus, TripData?>) {
		if (loadingDataStatusTripDataPair.first === LoadingDataStatus.IN_PROGRESS) {
			showLoading()
		} else if (loadingDataStatusTripDataPair.first === LoadingDataStatus.SUCCESS) {
			hideLoading()
			val tripData = loadingDataStatusTripDataPair.second
			// Everything after this runs in the task's success listener, so on failure no trip
			// model or session is set up.
			ConsumerApi.initialize(requireActivity(), DTM_PROVIDER_ID, TripAuthTokenFactory(session, tripData!!, pulseOrderGuid!!))?.addOnSuccessListener { consumerApi ->
				tripModelManager = consumerApi.tripModelManager
				val tripModelCallback = object : TripModelCallback() {
					// Calls onDriverArrived when the remaining distance is 50 or less, or when the
					// late alert was already shown. For example, 40 triggers it, while 120
					// triggers it only if the flag is set.
					override fun onTripActiveRouteRemainingDistanceUpdated(tripInfo: TripInfo, remainingDistance: Int?) {
						if (remainingDistance != null) {
							if (remainingDistance <= CUSTOMER_LATE_ALERT_RANGE || session.isPpdLateAlertShown) {
								dtmEtaViewModel.onDriverArrived()
							}
						}
					}

					// Converts the absolute drop-off time to whole minutes by integer division. An
					// eta 150,000 ms after now gives 2; 59,000 ms gives 0, which the info window
					// shows as less than a minute. Calling showInfoWindow again redraws the text.
					override fun onTripDropoffTimeUpdated(tripInfo: TripInfo, eta: Long?) {
						if (eta != null && pizzaMarker != null && !isOrderComplete) {
							// Remaining minutes until drop-off
							remainingEta = (eta - System.currentTimeMillis()) / 60000
							pizzaMarker!!.showInfoWindow()
						}
					}

					// Statuses 5, 1 and 6 end sharing. The journeySharingSession check makes this
					// run once, because closeRideSharing nulls the session. Status 5 keeps the
					// hotspot marker; the other two remove it.
					override fun onTripStatusUpdate(tripInfo: TripInfo, status: Int) {
						if ((tripInfo.currentTripStatus == 5 || tripInfo.currentTripStatus == 1 || tripInfo.currentTripStatus == 6)
							&& journeySharingSession != null
						) {
							closeRideSharing(tripInfo.currentTripStatus != 5)
							tripModel?.unregisterTripCallback(this)
						}
					}

					// A null location leaves the last known driver position in place.
					override fun onTripVehicleLocationUpdated(tripInfo: TripInfo, vehicleLocation: VehicleLocation?) {
						if (vehicleLocation != null) {
							driverLocation = vehicleLocation.latLng
						}
					}
				}
				// The trip model is looked up by trip name and refreshed every 5000 ms. The
				// callback is stored so onDestroyView can unregister it.
				tripModelManager?.let { manager ->
					tripModel = manager.getTripModel(tripData.name)
					tripModel?.registerTripCallback(tripModelCallback)
					registeredTripCallback = tripModelCallback
					val options = TripModelOptions.builder()
						.setRefreshIntervalMillis(RIDE_SHARING_REFRESH_INTERVAL.toLong())
						.build()
					tripModel?.setTripModelOptions(options)
				}
				// Runs even when tripModelManager is null; tripModel is then not set here, and no
				// session is created if it is still null.
				setUpConsumerMapandJourneySharing()
			}
		} else {
			hideLoading()
		}
	}

	/**
	 * Styles the consumer map: marker type 1 gets the custom icon, types 2 and 3 are hidden, and
	 * polyline type 1 is drawn blue. A journey sharing session is then created from tripModel,
	 * shown and started with automatic camera moves off, so the camera moves only through this
	 * fragment's own updates.
	 */
	private fun setUpConsumerMapandJourneySharing() {
		consumerController = consumerGoogleMap?.consumerController
		consumerMapStyle = consumerController?.consumerMapStyle
		if (consumerMapStyle != null) {
			val icon = ViewUtil.convertVectorToBitmap(requireContext(), R.drawable.ic_forcefield)
			icon?.let { bitmapDescriptor ->
				consumerMapStyle?.setMarkerStyleOptions(1, MarkerOptions().icon(bitmapDescriptor).visible(true))
			}
			consumerMapStyle?.setMarkerStyleOptions(3, MarkerOptions().visible(false))
			consumerMapStyle?.setMarkerStyleOptions(2, MarkerOptions().visible(false))
			consumerMapStyle?.setPolylineStyleOptions(1, PolylineOptions().color(Color.BLUE).visible(true))
		}

		journeySharingSession = tripModel?.let {
			JourneySharingSession.createInstance(it)
		}
		journeySharingSession?.let {
			consumerController?.showSession(it)
			// tell the consumer controller to not animate the camera based on trip updates.
			consumerController?.setAutoCameraEnabled(false)
			journeySharingSession?.start()
		}

	}



	/**
	 * Used when polling does not run, and only with location permission; without it the camera
	 * stays at the initial hotspot zoom. The binding check skips the update if the view is gone
	 * when the location arrives. A null result is ignored by adjustMapCamera.
	 */
	private fun setUpDefaultCamera() {
		if (PermissionUtil.isLocationPermissionGranted(requireContext())) {
			val fusedLocationClient =
				LocationServices.getFusedLocationProviderClient(requireContext())
			fusedLocationClient.lastLocation.addOnCompleteListener { task ->
				if (task.isSuccessful && binding != null) {
					adjustMapCamera(task.result)
				}
			}
		}
	}

	/**
	 * Fits the hotspot, the given location and the driver, if known, in one bounds box. With no
	 * driver yet, the box spans just the hotspot and the user. Nothing happens when the map is not
	 * ready or the location is null.
	 */
	private fun adjustMapCamera(location: Location?) {
		if (consumerGoogleMap != null && location != null) {
			val builder = LatLngBounds.Builder()
			builder.include(hotspotLocation)
			builder.include(LatLng(location.latitude, location.longitude))
			driverLocation?.also { builder.include(it) }
			val bounds = builder.build()
			val padding = ViewUtil.getMapFragmentPadding(binding!!.rootView)
			val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
				bounds,
				padding
			)
			updateCameraSafely {
				consumerGoogleMap?.animateCamera(cameraUpdate)
			}
		}
	}

	/**
	 * The my-location layer is enabled only with permission. Returning false from the button
	 * listener keeps the map's default move to the user's location.
	 */
	private fun setUpDtmMap() {
		if (PermissionUtil.isLocationPermissionGranted(requireContext())) {
			consumerGoogleMap?.apply {
				setMyLocationEnabled(true)
				setOnMyLocationButtonClickListener { false }
			}
		}

		consumerGoogleMap?.apply {
			uiSettings.isZoomControlsEnabled = false
			uiSettings.isMapToolbarEnabled = false
			// Gestures work only in full-screen mode; the embedded map does not respond to touch.
			uiSettings.setAllGesturesEnabled(isFullScreen)
			// Marker taps are consumed so the default behavior does not run
			setOnMarkerClickListener { true }
			// The 0.5, 0.5 anchor centres the hotspot icon on the point.
			pizzaMarker = addMarker(
				MarkerOptions()
					.position(hotspotLocation)
					.anchor(
						ANCHOR_POINT,
						ANCHOR_POINT
					)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_map_icon))
			)

			// First view: the hotspot at zoom 15, moved without animation.
			updateCameraSafely {
				moveCamera(CameraUpdateFactory.newLatLngZoom(hotspotLocation, ZOOM_LEVEL_NORMAL))
			}
		}
	}

	/**
	 * With a null zoom it falls back to 0, the widest view.
	 */
	private fun setUpCameraPosition(zoom: Float?) {
		consumerGoogleMap?.let { map ->
			map.cameraPosition?.target?.let { target ->
				val cameraPosition = CameraPosition.Builder()
					.target(target)  // Same center position
					.zoom(zoom ?: 0.0f)  // Keep the same zoom level
					.tilt(0f)                           // Reset tilt to top-down view
					.build()
				updateCameraSafely {
					consumerGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
				}
			}
		}
	}

	/**
	 * Replaces the previous polyline rather than adding another, so at most one customer route is
	 * on the map. It also refits the camera to the customer's location and forwards ETA, distance
	 * and mode to dtmEtaViewModel. It is skipped once the order is complete or when the data is
	 * null.
	 */
	fun updateRouteLine(customerRouteData: CustomerRoute?) {
		if (!isOrderComplete && customerRouteData != null) {
			val polylineOptions = PolylineOptions().apply {
				addAll(customerRouteData.pathList)
				width(POLY_LINE_WIDTH)
				color(Color.parseColor(CUSTOMER_ROUTE_LINE_COLOR))
				// A gap then a dash, 10 px each, repeated along the line.
				pattern(PATTERN_POLYGON_ALPHA)
			}

			customerRouteLine?.remove()
			customerRouteLine = consumerGoogleMap?.addPolyline(polylineOptions)
			adjustMapCamera(customerRouteData.location)
			dtmEtaViewModel.onCustomerEtaChanged(
				EtaDistanceMode(
					customerRouteData.eta,
					customerRouteData.distance,
					customerRouteData.mode
				)
			)
		}
	}

	/**
	 * Only reports the requested change to the shared view model; this fragment never changes
	 * isFullScreen itself.
	 */
	private fun onMapExpandClick(v: View) {
		if (isFullScreen) {
			gpsHotSpotTrackerViewModel.onDtmMapExpandStateChanged(GpsHotSpotTrackerViewModel.Map.REMOVE_EXPAND_STATE,isOrderComplete)
		} else {
			gpsHotSpotTrackerViewModel.onDtmMapExpandStateChanged(GpsHotSpotTrackerViewModel.Map.TO_EXPAND_STATE,isOrderComplete)
		}
	}

	/**
	 * Position 0 gives the normal map and any other position the hybrid map. Both then re-apply
	 * the current zoom with tilt reset.
	 */
	private fun setupDtmSpinner() {
		val dtmMapTypeSpinner = getViewById(R.id.trackerDtmInfoSpinner) as Spinner
		val adapter = ArrayAdapter(
			requireContext(),
			R.layout.spinner_layout,
			resources.getStringArray(R.array.dtm_map_type)
		)
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		dtmMapTypeSpinner.adapter = adapter
		dtmMapTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				consumerGoogleMap?.apply {
					if (position == 0) {
						setMapType(GoogleMap.MAP_TYPE_NORMAL)
						cameraPosition?.let {
							setUpCameraPosition(it.zoom)
						}
					} else {
						setMapType(GoogleMap.MAP_TYPE_HYBRID)
						cameraPosition?.let {
							setUpCameraPosition(it.zoom)
						}
					}
				}
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {
				/* Nothing to-do*/
			}
		}
	}

	/**
	 * Applies the camera change only when the root view is more than 2 px in each direction; a 0
	 * by 0 view before layout is skipped. newLatLngBounds with padding needs a laid-out map.
	 * binding must still be set when this is called.
	 */
	private fun updateCameraSafely(mapUpdate: () -> Unit) {
		if (binding!!.rootView.width > 2 && binding!!.rootView.height > 2) {
			mapUpdate()
		}
	}

	/**
	 * Set on the map once the order is in transit. getInfoWindow returns null, so the default
	 * frame wraps getInfoContents. One view is inflated per adapter and reused on every call.
	 */
	inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {

		private val view: View = layoutInflater.inflate(R.layout.forcefield_popup_window, null)

		override fun getInfoWindow(marker: Marker): View? {
			return null
		}

		override fun getInfoContents(marker: Marker): View? {
			val view = this.view
			val infoText: TextView = view.findViewById(R.id.forcefield_info_text)
			infoText.setVisibility(View.GONE)
			val headerTextView: TextView = view.findViewById(R.id.forcefield_header_text)
			// remainingEta is set just before the only showInfoWindow call. Under 1, including
			// negative values once the ETA has passed, the text says less than a minute; a value
			// of 7 gives the wait text, 7 and the minutes text.
			val text = if (this@TrackerDtmInfoFragment.remainingEta!! < 1) {
				view.context.getString(R.string.fill_endless_aisle_selection_mobile_wait) +
						" " + view.context.getString(R.string.less_than_a_min_s)
			} else {
				view.context.getString(R.string.fill_endless_aisle_selection_mobile_wait) +
						" " + this@TrackerDtmInfoFragment.remainingEta + " " + view.context.getString(R.string.minutes_s)
			}
			headerTextView.text = text
			return this.view
		}
	}

	/**
	 * Polling stops whenever the fragment leaves the foreground. onResume restarts it only while
	 * the order is open.
	 */
	override fun onPause() {
		super.onPause()
		dtmEtaViewModel.onPause()
		routeViewModel.stopRoutePolling()
	}

	override fun onResume() {
		super.onResume()
		if (!isOrderComplete) {
			routeViewModel.startRoutePolling()
		}
	}

	companion object {
		private const val ARG_HOTSPOT: String = "arg_hotspot"
		private const val ARG_FULL_SCREEN: String = "arg_full_screen"
		private const val ARG_PULSE_ORDER_GUID: String = "arg_pulse_order_guid"
		private const val ARG_IS_ORDER_COMPLETE: String = "arg_is_order_complete"
		/**
		 * Trip model refresh interval in milliseconds.
		 */
		private const val RIDE_SHARING_REFRESH_INTERVAL = 5000
		private const val ZOOM_LEVEL_NORMAL = 15f
		private const val PATTERN_DASH_LENGTH_PX = 10
		private const val PATTERN_GAP_LENGTH_PX = 10
		private const val POLY_LINE_WIDTH = 10f
		private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX.toFloat())
		private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX.toFloat())
		private val  PATTERN_POLYGON_ALPHA: List<PatternItem> = listOf(GAP, DASH)
		private const val ANCHOR_POINT = 0.5F
		private const val CUSTOMER_ROUTE_LINE_COLOR = "#2196F3"
		private const val DTM_PROVIDER_ID = "h1622-us-deliver-to-me"
		private const val CUSTOMER_LATE_ALERT_RANGE = 50

		/**
		 * The order id may be null, in which case initDtm skips live tracking and only sets the
		 * default camera.
		 */
		fun newInstance(
			hotspot: Hotspot,
			isFullScreenMap: Boolean,
			pulseOrderGuid: String?,
			isOrderComplete: Boolean
		): TrackerDtmInfoFragment {
			val fragment = TrackerDtmInfoFragment()
			val args = bundleOf(
				ARG_FULL_SCREEN to isFullScreenMap,
				ARG_PULSE_ORDER_GUID to pulseOrderGuid,
				ARG_IS_ORDER_COMPLETE to isOrderComplete
			)
			args.putSerializable(ARG_HOTSPOT, hotspot)
			fragment.arguments = args
			return fragment
		}

		/**
		 * Scoped to the activity, so fragments of the same activity share the instance.
		 */
		private fun provideRouteViewModel(fragment: TrackerDtmInfoFragment): RouteViewModel {
			return ViewModelProvider(fragment.requireActivity()).get(RouteViewModel::class.java)
		}

		private fun provideTrackerViewModel(fragment: TrackerDtmInfoFragment): TrackerViewModel {
			return ViewModelProvider(fragment.requireActivity()).get(TrackerViewModel::class.java)
		}

		private fun provideDtmEtaViewModel(fragment: TrackerDtmInfoFragment): DtmEtaViewModel {
			return ViewModelProvider(fragment.requireActivity()).get(
				DtmEtaViewModel::class.java
			)
		}

		private fun provideGpsHotSpotTrackerViewModel(fragment: TrackerDtmInfoFragment): GpsHotSpotTrackerViewModel {
			return ViewModelProvider(fragment.requireActivity()).get(
				GpsHotSpotTrackerViewModel::class.java
			)
		}

	}
}
