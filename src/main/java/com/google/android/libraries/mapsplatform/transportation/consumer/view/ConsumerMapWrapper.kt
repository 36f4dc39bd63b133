/*
 * Wraps a GoogleMap that arrives later through onMapReady and exposes it through GoogleMapFacade,
 * passing most calls straight to that map. A controller is built once from either a fragment or an
 * activity, using a ConsumerViewModelImpl looked up in that owner's view model store. Readiness
 * needs two signals, setReady and onMapReady, in either order; whichever completes the pair runs
 * dispatchMapReady, which hands this wrapper first to the controller and then to the ready
 * callback. Listener setters only store the listener in a forwarder built with this wrapper, while
 * the other facade methods dereference map with !! and throw NullPointerException before
 * onMapReady.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view

import android.graphics.Bitmap

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.a

import com.facebook.appevents.cloudbridge.e
import com.google.android.gms.internal.transportation_consumer.ConsumerViewModelImpl
import com.google.android.gms.internal.transportation_consumer.ProviderHolder
import com.google.android.gms.internal.transportation_consumer.ViewModelFactories
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.CancelableCallback
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnCircleClickListener
import com.google.android.gms.maps.GoogleMap.OnGroundOverlayClickListener
import com.google.android.gms.maps.GoogleMap.OnIndoorStateChangeListener
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
import com.google.android.gms.maps.GoogleMap.OnMyLocationClickListener
import com.google.android.gms.maps.GoogleMap.OnPoiClickListener
import com.google.android.gms.maps.GoogleMap.OnPolygonClickListener
import com.google.android.gms.maps.GoogleMap.OnPolylineClickListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.IndoorBuilding
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap.ConsumerMapReadyCallback

import lib.android.paypal.com.magnessdk.network.base.c

/** This class wraps a [GoogleMap] and exposes the same API via the [GoogleMapFacade] interface. */
internal class ConsumerMapWrapper : OnMapReadyCallback, GoogleMapFacade {
  /**
   * Null until onMapReady stores the map; getMap and getGoogleMap return it as is, while the
   * delegating methods use !! on it.
   */
  private var map: GoogleMap? = null
  /**
   * Assigned at most once per wrapper by attachToFragment or attachToActivity, because both check
   * for null first; cleared only by detachController.
   */
  private var controller: ConsumerControllerImpl? = null
  /**
   * Nullable, and called only from dispatchMapReady after the controller has had attachMap called
   * on it.
   */
  private var readyCallback: ConsumerMapReadyCallback? = null
  /**
   * Set by setReady and never reset in this class, so once true, every later onMapReady dispatches
   * immediately.
   */
  private var isMapReady = false
  /**
   * Each forwarder receives this wrapper and holds the listener passed to the matching setter; the
   * setters never touch map, so they can be called before the map exists.
   */
  private val indoorStateForwarder = IndoorStateForwarder(this)
  private val cameraMoveStartedForwarder = CameraMoveStartedForwarder(this)
  private val cameraMoveCanceledForwarder = CameraMoveCanceledForwarder(this)
  private val cameraMoveForwarder = CameraMoveForwarder(this)
  private val cameraIdleForwarder = CameraIdleForwarder(this)
  /**
   * The only forwarder given a second slot here: setListener from the facade and setDelegate from
   * setMarkerClickDelegate.
   */
  private val markerClickForwarder = MarkerClickForwarder(this)
  private val mapClickForwarder = MapClickForwarder(this)
  private val mapLongClickForwarder = MapLongClickForwarder(this)
  private val markerDragForwarder = MarkerDragForwarder(this)
  private val infoWindowClickForwarder = InfoWindowClickForwarder(this)
  private val infoWindowLongClickForwarder = InfoWindowLongClickForwarder(this)
  private val infoWindowCloseForwarder = InfoWindowCloseForwarder(this)
  private val myLocationButtonForwarder = MyLocationButtonForwarder(this)
  private val mapLoadedForwarder = MapLoadedForwarder(this)
  private val myLocationClickForwarder = MyLocationClickForwarder(this)
  private val groundOverlayClickForwarder = GroundOverlayClickForwarder(this)
  private val circleClickForwarder = CircleClickForwarder(this)
  private val polygonClickForwarder = PolygonClickForwarder(this)
  private val polylineClickForwarder = PolylineClickForwarder(this)
  private val poiClickForwarder = PoiClickForwarder(this)

  /**
   * Marks the wrapper as ready and dispatches the map-ready notifications once the [GoogleMap]
   * is available as well.
   */
  fun setReady() {
    // The flag must be set before dispatching so the guard in dispatchMapReady can pass. If
    // onMapReady already ran, this dispatches now; otherwise dispatch returns early and onMapReady
    // does it later. Dispatch is not deduplicated, so repeated calls once the map is set dispatch
    // again.
    isMapReady = true
    dispatchMapReady()
  }

  fun attachToFragment(fragment: Fragment, callbacks: ConsumerCallbacks) {
    // Uses the factory built from ProviderHolder's provider, falling back to the fragment's
    // default factory when fromProvider yields null.
    val providerFactory =
      ViewModelFactories.fromProvider(ProviderHolder.getProvider())
        ?: fragment.defaultViewModelProviderFactory
    // Resolves the view model from the fragment's store under the default provider key.
    val viewModelStore = fragment.viewModelStore
    val provider = c(viewModelStore, providerFactory, a.b)
    val modelClass = e.k(ConsumerViewModelImpl::class.java)
    // Without a qualified name, an IllegalArgumentException is thrown before any controller is
    // built.
    val qualifiedName =
      modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The lookup key is the default-key prefix followed by the qualified name; the result is cast
    // to ConsumerViewModelImpl, so a different stored type raises ClassCastException. The lookup
    // runs on every call, even when a controller already exists.
    val viewModel =
      provider.n("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
        as ConsumerViewModelImpl
    // A fragment not attached to a host has no context; then no controller is created and a later
    // call can try again.
    val context = fragment.context
    // also assigns controller before initialize runs, so the field is already non-null during
    // initialization.
    if (controller == null && context != null) {
      ConsumerControllerImpl(context, fragment, viewModel, callbacks)
        .also { controller = it }
        .initialize()
    }
  }

  /**
   * Resolves the view model the same way as attachToFragment, but from the activity's store and
   * default factory.
   */
  fun attachToActivity(activity: FragmentActivity, callbacks: ConsumerCallbacks) {
    val factory =
      ViewModelFactories.fromProvider(ProviderHolder.getProvider())
        ?: activity.defaultViewModelProviderFactory
    // Resolves the view model from the activity's store under the default provider key.
    val viewModelStore = activity.viewModelStore
    val provider = c(viewModelStore, factory, a.b)
    val modelClass = e.k(ConsumerViewModelImpl::class.java)
    val qualifiedName =
      modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    val viewModel =
      provider.n("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
        as ConsumerViewModelImpl
    // The activity serves as both the context and the owner, so unlike the fragment path there is
    // no context null check.
    if (controller == null) {
      ConsumerControllerImpl(activity, activity, viewModel, callbacks)
        .also { controller = it }
        .initialize()
    }
  }

  /**
   * Only stores the callback and does not dispatch, so a callback set after both readiness signals
   * is not called until setReady or onMapReady runs again.
   */
  fun setMapReadyCallback(callback: ConsumerMapReadyCallback?) {
    readyCallback = callback
  }

  /**
   * Only drops the reference: later dispatches skip attachMap, and getConsumerController returns
   * null.
   */
  fun detachController() {
    controller = null
  }

  fun setMarkerClickDelegate(delegate: OnMarkerClickListener?) {
    markerClickForwarder.setDelegate(delegate)
  }

  /**
   * Same value as getGoogleMap: null before onMapReady.
   */
  fun getMap(): GoogleMap? {
    return map
  }

  /**
   * Like every method here that uses map!!, this throws NullPointerException until onMapReady has
   * stored the map.
   */
  override fun animateCamera(cameraUpdate: CameraUpdate) {
    map!!.animateCamera(cameraUpdate)
  }

  override fun snapshot(callback: GoogleMap.SnapshotReadyCallback) {
    map!!.snapshot(callback)
  }

  /**
   * The duration and the nullable callback are passed to the map unchanged.
   */
  override fun animateCamera(
    cameraUpdate: CameraUpdate,
    durationMs: Int,
    cancelableCallback: CancelableCallback?,
  ) {
    map!!.animateCamera(cameraUpdate, durationMs, cancelableCallback)
  }

  /**
   * The nullable bitmap is passed to the map's snapshot unchanged.
   */
  override fun snapshot(callback: GoogleMap.SnapshotReadyCallback, bitmap: Bitmap?) {
    map!!.snapshot(callback, bitmap)
  }

  override fun animateCamera(cameraUpdate: CameraUpdate, cancelableCallback: CancelableCallback?) {
    map!!.animateCamera(cameraUpdate, cancelableCallback)
  }

  /**
   * Needs both the setReady flag and a stored map; with only one, it returns without side effects,
   * so the second signal is what triggers notification.
   */
  private fun dispatchMapReady() {
    if (!isMapReady || map == null) {
      return
    }
    // The controller is attached before the ready callback runs, so the callback can already see
    // the attached controller through getConsumerController.
    controller?.attachMap(this)
    readyCallback?.onConsumerMapReady(this)
  }

  override fun addCircle(options: CircleOptions): Circle {
    return map!!.addCircle(options)
  }

  override fun addGroundOverlay(options: GroundOverlayOptions): GroundOverlay {
    return map!!.addGroundOverlay(options)
  }

  override fun addMarker(options: MarkerOptions): Marker {
    return map!!.addMarker(options)
  }

  override fun addPolygon(options: PolygonOptions): Polygon {
    return map!!.addPolygon(options)
  }

  override fun addPolyline(options: PolylineOptions): Polyline {
    return map!!.addPolyline(options)
  }

  override fun addTileOverlay(options: TileOverlayOptions): TileOverlay {
    return map!!.addTileOverlay(options)
  }

  override fun clear() {
    map!!.clear()
  }

  override fun getCameraPosition(): CameraPosition {
    return map!!.cameraPosition
  }

  /**
   * Null before any attach call and after detachController.
   */
  override fun getConsumerController(): ConsumerController? {
    return controller
  }

  override fun getFocusedBuilding(): IndoorBuilding? {
    return map!!.focusedBuilding
  }

  override fun getGoogleMap(): GoogleMap? {
    return map
  }

  override fun getMapType(): Int {
    return map!!.mapType
  }

  override fun getMaxZoomLevel(): Float {
    return map!!.maxZoomLevel
  }

  override fun getMinZoomLevel(): Float {
    return map!!.minZoomLevel
  }

  override fun getProjection(): Projection {
    return map!!.projection
  }

  override fun getUiSettings(): UiSettings {
    return map!!.uiSettings
  }

  override fun isBuildingsEnabled(): Boolean {
    return map!!.isBuildingsEnabled
  }

  override fun isIndoorEnabled(): Boolean {
    return map!!.isIndoorEnabled
  }

  override fun isMyLocationEnabled(): Boolean {
    return map!!.isMyLocationEnabled
  }

  override fun isTrafficEnabled(): Boolean {
    return map!!.isTrafficEnabled
  }

  override fun moveCamera(cameraUpdate: CameraUpdate) {
    map!!.moveCamera(cameraUpdate)
  }

  /**
   * The map is stored before dispatching because dispatchMapReady checks it for null.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    map = googleMap
    dispatchMapReady()
  }

  override fun resetMinMaxZoomPreference() {
    map!!.resetMinMaxZoomPreference()
  }

  /**
   * Like the other setters that write to the map, this takes effect only once onMapReady has run;
   * before that it throws instead of being queued.
   */
  override fun setBuildingsEnabled(b: Boolean) {
    map!!.setBuildingsEnabled(b)
  }

  override fun setContentDescription(s: String?) {
    map!!.setContentDescription(s)
  }

  /**
   * Returns the map's own result for the request rather than the value passed in.
   */
  override fun setIndoorEnabled(b: Boolean): Boolean {
    return map!!.setIndoorEnabled(b)
  }

  override fun setInfoWindowAdapter(infoWindowAdapter: InfoWindowAdapter?) {
    map!!.setInfoWindowAdapter(infoWindowAdapter)
  }

  override fun setLatLngBoundsForCameraTarget(latLngBounds: LatLngBounds?) {
    map!!.setLatLngBoundsForCameraTarget(latLngBounds)
  }

  override fun setLocationSource(locationSource: LocationSource?) {
    map!!.setLocationSource(locationSource)
  }

  /**
   * Returns the map's result, so a false value comes from the map, not from this wrapper.
   */
  override fun setMapStyle(mapStyleOptions: MapStyleOptions?): Boolean {
    return map!!.setMapStyle(mapStyleOptions)
  }

  override fun setMapType(i: Int) {
    map!!.setMapType(i)
  }

  override fun setMaxZoomPreference(v: Float) {
    map!!.setMaxZoomPreference(v)
  }

  override fun setMinZoomPreference(v: Float) {
    map!!.setMinZoomPreference(v)
  }

  override fun setMyLocationEnabled(b: Boolean) {
    map!!.setMyLocationEnabled(b)
  }

  /**
   * Listener setters write only to their forwarder; passing null stores null there, and no
   * listener is registered on the map in this class.
   */
  override fun setOnCameraIdleListener(onCameraIdleListener: OnCameraIdleListener?) {
    cameraIdleForwarder.setListener(onCameraIdleListener)
  }

  override fun setOnCameraMoveCanceledListener(
    onCameraMoveCanceledListener: OnCameraMoveCanceledListener?
  ) {
    cameraMoveCanceledForwarder.setListener(onCameraMoveCanceledListener)
  }

  override fun setOnCameraMoveListener(onCameraMoveListener: OnCameraMoveListener?) {
    cameraMoveForwarder.setListener(onCameraMoveListener)
  }

  override fun setOnCameraMoveStartedListener(
    onCameraMoveStartedListener: OnCameraMoveStartedListener?
  ) {
    cameraMoveStartedForwarder.setListener(onCameraMoveStartedListener)
  }

  override fun setOnCircleClickListener(onCircleClickListener: OnCircleClickListener?) {
    circleClickForwarder.setListener(onCircleClickListener)
  }

  override fun setOnGroundOverlayClickListener(
    onGroundOverlayClickListener: OnGroundOverlayClickListener?
  ) {
    groundOverlayClickForwarder.setListener(onGroundOverlayClickListener)
  }

  override fun setOnIndoorStateChangeListener(
    onIndoorStateChangeListener: OnIndoorStateChangeListener?
  ) {
    indoorStateForwarder.setListener(onIndoorStateChangeListener)
  }

  override fun setOnInfoWindowClickListener(onInfoWindowClickListener: OnInfoWindowClickListener?) {
    infoWindowClickForwarder.setListener(onInfoWindowClickListener)
  }

  override fun setOnInfoWindowCloseListener(onInfoWindowCloseListener: OnInfoWindowCloseListener?) {
    infoWindowCloseForwarder.setListener(onInfoWindowCloseListener)
  }

  override fun setOnInfoWindowLongClickListener(
    onInfoWindowLongClickListener: OnInfoWindowLongClickListener?
  ) {
    infoWindowLongClickForwarder.setListener(onInfoWindowLongClickListener)
  }

  override fun setOnMapClickListener(onMapClickListener: OnMapClickListener?) {
    mapClickForwarder.setListener(onMapClickListener)
  }

  override fun setOnMapLoadedCallback(onMapLoadedCallback: OnMapLoadedCallback?) {
    mapLoadedForwarder.setListener(onMapLoadedCallback)
  }

  override fun setOnMapLongClickListener(onMapLongClickListener: OnMapLongClickListener?) {
    mapLongClickForwarder.setListener(onMapLongClickListener)
  }

  /**
   * Stores the listener slot, separate from the delegate slot set through setMarkerClickDelegate
   * on the same forwarder.
   */
  override fun setOnMarkerClickListener(onMarkerClickListener: OnMarkerClickListener?) {
    markerClickForwarder.setListener(onMarkerClickListener)
  }

  override fun setOnMarkerDragListener(onMarkerDragListener: OnMarkerDragListener?) {
    markerDragForwarder.setListener(onMarkerDragListener)
  }

  override fun setOnMyLocationButtonClickListener(
    onMyLocationButtonClickListener: OnMyLocationButtonClickListener?
  ) {
    myLocationButtonForwarder.setListener(onMyLocationButtonClickListener)
  }

  override fun setOnMyLocationClickListener(onMyLocationClickListener: OnMyLocationClickListener?) {
    myLocationClickForwarder.setListener(onMyLocationClickListener)
  }

  override fun setOnPoiClickListener(onPoiClickListener: OnPoiClickListener?) {
    poiClickForwarder.setListener(onPoiClickListener)
  }

  override fun setOnPolygonClickListener(onPolygonClickListener: OnPolygonClickListener?) {
    polygonClickForwarder.setListener(onPolygonClickListener)
  }

  override fun setOnPolylineClickListener(onPolylineClickListener: OnPolylineClickListener?) {
    polylineClickForwarder.setListener(onPolylineClickListener)
  }

  /**
   * The four values are passed in GoogleMap.setPadding's left, top, right, bottom order.
   */
  override fun setPadding(i: Int, i1: Int, i2: Int, i3: Int) {
    map!!.setPadding(i, i1, i2, i3)
  }

  override fun setTrafficEnabled(b: Boolean) {
    map!!.setTrafficEnabled(b)
  }

  /**
   * Passes straight to the map and, like the others, needs onMapReady to have run first.
   */
  override fun stopAnimation() {
    map!!.stopAnimation()
  }
}
