/*
 * Holds the map state shared between the session controller and the compose map as LiveData. This
 * covers the active session, the auto-camera flag, the marker, marker-list and polyline sets,
 * camera state, per-type marker and polyline styling, and projected arrival. Every setter goes
 * through postValue, so it may be called from any thread, and the new value reaches observers
 * later on the main thread. Getters expose each holder typed as LiveData, leaving the setters as
 * the write path. The controller observes getCurrentActiveSession() and writes the sets, camera
 * state and ETA back through these setters.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.Set;

import javax.annotation.Nullable;

// The ViewModel that stores map-rendering-related states for the compose widget.
public final class ConsumerComposeViewModel {

  // The currently active session.
  private final MutableLiveData<Session> currentActiveSession;

  // Whether the camera is updated automatically.
  private final MutableLiveData<Boolean> isAutoCameraEnabled;

  // The set of MarkerData.
  private final MutableLiveData<Set<LiveData<ConsumerMarkerData>>> markers;

  // The set of MarkerListData.
  private final MutableLiveData<Set<LiveData<ConsumerMarkerListData>>> markerLists;

  // The set of PolylineData.
  private final MutableLiveData<Set<LiveData<ConsumerPolylineData>>> polylines;

  // Holds the included points, padding and animation duration for the map camera.
  private final MutableLiveData<CameraStateData> cameraState;

  // MarkerOptions objects for terminal trip markers.
  private final MutableLiveData<ConsumerMarkerOptions> tripPickupPointMarkerOptions;
  private final MutableLiveData<ConsumerMarkerOptions> tripDropoffPointMarkerOptions;
  private final MutableLiveData<ConsumerMarkerOptions> tripIntermediateDestinationMarkerOptions;
  private final MutableLiveData<ConsumerMarkerOptions> undefinedTypeMarkerOptions;
  // MarkerOptions objects for vehicle marker.
  private final MutableLiveData<ConsumerMarkerOptions> tripVehicleMarkerOptions;
  // PolylineOptions objects for rendering planned route polylines and remaining route polylines.
  private final MutableLiveData<ConsumerPolylineOptions> activeRoutePolylineOptions;
  private final MutableLiveData<ConsumerPolylineOptions> remainingRoutePolylineOptions;
  // ConsumerPolylineTrafficStyle objects for rendering planned route polylines and remaining
  // route polylines.
  private final MutableLiveData<ConsumerPolylineTrafficStyle> activeRoutePolylineTrafficStyle;
  private final MutableLiveData<ConsumerPolylineTrafficStyle> remainingRoutePolylineTrafficStyle;

  // Stores the projected ETA.
  private final MutableLiveData<ProjectedRouteEta> projectedArrival;

  /**
   * Only isAutoCameraEnabled starts with a value, true. Every other holder starts unset, so
   * getValue() returns null until a setter's posted value lands.
   */
  public ConsumerComposeViewModel() {
    this.currentActiveSession = new MutableLiveData<Session>();
    this.isAutoCameraEnabled = new MutableLiveData<Boolean>(true);
    this.markers = new MutableLiveData<Set<LiveData<ConsumerMarkerData>>>();
    this.markerLists =
        new MutableLiveData<Set<LiveData<ConsumerMarkerListData>>>();
    this.polylines =
        new MutableLiveData<Set<LiveData<ConsumerPolylineData>>>();
    this.cameraState = new MutableLiveData<CameraStateData>();

    // The styling holders have no default options and change only through their setters.
    this.tripPickupPointMarkerOptions = new MutableLiveData<ConsumerMarkerOptions>();
    this.tripDropoffPointMarkerOptions = new MutableLiveData<ConsumerMarkerOptions>();
    this.tripIntermediateDestinationMarkerOptions = new MutableLiveData<ConsumerMarkerOptions>();
    this.undefinedTypeMarkerOptions = new MutableLiveData<ConsumerMarkerOptions>();
    this.tripVehicleMarkerOptions = new MutableLiveData<ConsumerMarkerOptions>();
    this.activeRoutePolylineOptions = new MutableLiveData<ConsumerPolylineOptions>();
    this.remainingRoutePolylineOptions = new MutableLiveData<ConsumerPolylineOptions>();
    this.activeRoutePolylineTrafficStyle = new MutableLiveData<ConsumerPolylineTrafficStyle>();
    this.remainingRoutePolylineTrafficStyle = new MutableLiveData<ConsumerPolylineTrafficStyle>();

    this.projectedArrival = new MutableLiveData<>();
  }

  /**
   * The controller's initialize() observes this holder, so a posted session reaches
   * onSessionChanged on the main thread.
   */
  public LiveData<Session> getCurrentActiveSession() {
    return currentActiveSession;
  }

  public LiveData<Boolean> getIsAutoCameraEnabled() {
    return isAutoCameraEnabled;
  }

  /**
   * Because postValue is asynchronous, getIsAutoCameraEnabled().getValue() right after this call
   * may still return the old value. Several posts made before the main thread runs collapse into
   * the last one.
   */
  public void setIsAutoCameraEnabled(Boolean isAutoCameraEnabled) {
    this.isAutoCameraEnabled.postValue(isAutoCameraEnabled);
  }

  /**
   * The outer value changes only when a whole new set is posted, on a session change. Updates to
   * each marker arrive through that element's own LiveData, which must be observed separately.
   */
  public LiveData<Set<LiveData<ConsumerMarkerData>>> getMarkers() {
    return markers;
  }

  public LiveData<Set<LiveData<ConsumerMarkerListData>>> getMarkerLists() {
    return markerLists;
  }

  public LiveData<Set<LiveData<ConsumerPolylineData>>> getPolylines() {
    return polylines;
  }

  public LiveData<CameraStateData> getCameraState() {
    return cameraState;
  }

  public LiveData<ConsumerMarkerOptions> getTripPickupPointMarkerOptions() {
    return tripPickupPointMarkerOptions;
  }

  public LiveData<ConsumerMarkerOptions> getTripDropoffPointMarkerOptions() {
    return tripDropoffPointMarkerOptions;
  }

  public LiveData<ConsumerMarkerOptions> getTripIntermediateDestinationMarkerOptions() {
    return tripIntermediateDestinationMarkerOptions;
  }

  public LiveData<ConsumerMarkerOptions> getUndefinedTypeMarkerOptions() {
    return undefinedTypeMarkerOptions;
  }

  public LiveData<ConsumerMarkerOptions> getTripVehicleMarkerOptions() {
    return tripVehicleMarkerOptions;
  }

  public LiveData<ConsumerPolylineOptions> getActiveRoutePolylineOptions() {
    return activeRoutePolylineOptions;
  }

  public LiveData<ConsumerPolylineOptions> getRemainingRoutePolylineOptions() {
    return remainingRoutePolylineOptions;
  }

  public LiveData<ConsumerPolylineTrafficStyle> getActiveRoutePolylineTrafficStyle() {
    return activeRoutePolylineTrafficStyle;
  }

  public LiveData<ConsumerPolylineTrafficStyle> getRemainingRoutePolylineTrafficStyle() {
    return remainingRoutePolylineTrafficStyle;
  }

  public LiveData<ProjectedRouteEta> getProjectedArrival() {
    return projectedArrival;
  }

  /**
   * Posting the same session again is still delivered, so the controller detaches and rebinds all
   * of that session's sources.
   */
  public void setCurrentActiveSession(Session session) {
    currentActiveSession.postValue(session);
  }

  public void setTripPickupPointMarkerOptions(ConsumerMarkerOptions markerOptions) {
    tripPickupPointMarkerOptions.postValue(markerOptions);
  }

  public void setTripDropoffPointMarkerOptions(ConsumerMarkerOptions markerOptions) {
    tripDropoffPointMarkerOptions.postValue(markerOptions);
  }

  public void setTripIntermediateDestinationMarkerOptions(ConsumerMarkerOptions markerOptions) {
    tripIntermediateDestinationMarkerOptions.postValue(markerOptions);
  }

  public void setUndefinedTypeMarkerOptions(ConsumerMarkerOptions markerOptions) {
    undefinedTypeMarkerOptions.postValue(markerOptions);
  }

  public void setTripVehicleMarkerOptions(ConsumerMarkerOptions options) {
    tripVehicleMarkerOptions.postValue(options);
  }

  public void setActiveRoutePolylineOptions(ConsumerPolylineOptions options) {
    activeRoutePolylineOptions.postValue(options);
  }

  public void setRemainingRoutePolylineOptions(ConsumerPolylineOptions options) {
    remainingRoutePolylineOptions.postValue(options);
  }

  public void setActiveRoutePolylineTrafficStyle(ConsumerPolylineTrafficStyle trafficStyle) {
    activeRoutePolylineTrafficStyle.postValue(trafficStyle);
  }

  public void setRemainingRoutePolylineTrafficStyle(ConsumerPolylineTrafficStyle trafficStyle) {
    remainingRoutePolylineTrafficStyle.postValue(trafficStyle);
  }

  /**
   * The controller calls this, setMarkerLists and setPolylines on each session change, with one
   * LiveData per source in each set.
   */
  public void setMarkers(Set<LiveData<ConsumerMarkerData>> markers) {
    this.markers.postValue(markers);
  }

  public void setMarkerLists(Set<LiveData<ConsumerMarkerListData>> markerLists) {
    this.markerLists.postValue(markerLists);
  }

  public void setPolylines(Set<LiveData<ConsumerPolylineData>> polylines) {
    this.polylines.postValue(polylines);
  }

  /**
   * Accepts null, which the controller posts when the session is cleared.
   */
  public void setCameraState(CameraStateData stateData) {
    this.cameraState.postValue(stateData);
  }

  /**
   * The controller posts null here when no session is active. Otherwise it forwards each ETA
   * emitted by the session's ETA source.
   */
  public void setProjectedArrival(@Nullable ProjectedRouteEta projectedRouteEta) {
    projectedArrival.postValue(projectedRouteEta);
  }
}
