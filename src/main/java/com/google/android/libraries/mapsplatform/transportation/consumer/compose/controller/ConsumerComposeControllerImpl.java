/*
 * Bridges the session held in the view model to the view model's own map state. From initialize()
 * it observes the active-session LiveData, and each session change detaches every observer it
 * attached before. For a non-null session it then wraps each polyline, marker and marker-list
 * source in its own LiveData of converted data and publishes those sets. It also seeds the camera
 * state and ETA, keeps all of them updated through forever-observers, and then activates the
 * session. The three maps and the camera and ETA fields pair each source with its observer so they
 * can be detached later. None of these observers is tied to a lifecycle, so cleanUp() must be
 * called to release them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.controller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzdr;
import com.google.android.gms.internal.transportation_consumer.zzdt;
import com.google.android.gms.internal.transportation_consumer.zzdv;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzeb;
import com.google.android.gms.internal.transportation_consumer.zzja;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.CameraStateData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.CameraStateDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerComposeViewModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerListData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerListDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerPolylineData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerPolylineDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Implementation of Consumer compose controller.
 *
 * <p>Internally, it observes underlying {@code Session} metadata and converts them into data
 * objects.
 */
public final class ConsumerComposeControllerImpl implements ConsumerComposeController {

  private final ConsumerComposeViewModel viewModel;
  // Key type is LiveData<zzdy>, and value is Observer<zzdy>.
  @SuppressWarnings("rawtypes")
  private final Map polylineObservers = new HashMap<>();
  // Key type is LiveData<zzeb>, and value is Observer<zzeb>.
  @SuppressWarnings("rawtypes")
  private final Map markerObservers = new HashMap<>();
  // Key type is LiveData<zzdt>, and value is
  // Observer<zzdt>.
  @SuppressWarnings("rawtypes")
  private final Map markerListObservers = new HashMap<>();

  /**
   * These are the camera and ETA bindings of the current session. Both pairs are null when no
   * session is bound, so their clear methods can run any number of times.
   */
  private LiveData<zzdr> cameraStateSource;
  private Observer<zzdr> cameraStateObserver;
  private LiveData<ProjectedRouteEta> etaSource;
  private Observer<ProjectedRouteEta> etaObserver;

  /**
   * Kept as one instance so cleanUp() can remove the exact observer that initialize() added.
   */
  private final Observer<Session> sessionObserver =
      session -> onSessionChanged(session);

  public ConsumerComposeControllerImpl(ConsumerComposeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void clearPolylineObservers() {
    // Detaches every stored observer but leaves the map entries in place. Callers empty the map
    // only afterwards, because emptying it first would lose the references and leave the observers
    // attached to their sources for good.
    for (Map.Entry<LiveData, Observer> entry : ((Map<LiveData, Observer>) polylineObservers).entrySet()) {
      LiveData liveData = entry.getKey();
      liveData.removeObserver(entry.getValue());
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void clearMarkerObservers() {
    // Same detach-then-empty contract as for the polyline observers.
    for (Map.Entry<LiveData, Observer> entry : ((Map<LiveData, Observer>) markerObservers).entrySet()) {
      LiveData liveData = entry.getKey();
      liveData.removeObserver(entry.getValue());
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void clearMarkerListObservers() {
    // Same detach-then-empty contract as for the polyline observers.
    for (Map.Entry<LiveData, Observer> entry : ((Map<LiveData, Observer>) markerListObservers).entrySet()) {
      LiveData liveData = entry.getKey();
      liveData.removeObserver(entry.getValue());
    }
  }

  private void clearCameraStateObserver() {
    // The null checks make this a no-op before the first session and after an earlier clear.
    if (cameraStateSource != null && cameraStateObserver != null) {
      cameraStateSource.removeObserver(cameraStateObserver);
    }

    cameraStateSource = null;
    cameraStateObserver = null;
  }

  private void clearEtaObserver() {
    if (etaSource != null && etaObserver != null) {
      etaSource.removeObserver(etaObserver);
    }

    etaSource = null;
    etaObserver = null;
  }

  @Override
  public void initialize() {
    LiveData<Session> activeSession = viewModel.getCurrentActiveSession();
    // observeForever is not tied to a lifecycle, so the observer stays registered until cleanUp().
    // If a session has already been set, LiveData delivers it at once and onSessionChanged runs
    // straight away.
    activeSession.observeForever(sessionObserver);
  }

  @Override
  public void cleanUp() {
    LiveData<Session> activeSession = viewModel.getCurrentActiveSession();
    activeSession.removeObserver(sessionObserver);

    // Observers are detached before the maps are emptied, because reversing the order would orphan
    // them.
    clearPolylineObservers();
    clearMarkerObservers();
    clearMarkerListObservers();

    polylineObservers.clear();
    markerObservers.clear();
    markerListObservers.clear();

    clearCameraStateObserver();
    clearEtaObserver();
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void onSessionChanged(Session session) {
    // Tears down every binding of the previous session first, so after a switch only the new
    // session's sources feed the view model.
    clearPolylineObservers();
    clearMarkerObservers();
    clearMarkerListObservers();

    polylineObservers.clear();
    markerObservers.clear();
    markerListObservers.clear();

    clearCameraStateObserver();
    clearEtaObserver();

    if (session != null) {
      // Each source gets its own MutableLiveData, seeded with the converted current value. The
      // observer below keeps posting into that same instance, so the published set keeps its
      // members while their contents change. MutableLiveData does not override equals, so the
      // HashSet keeps one entry per source.
      Set<LiveData<ConsumerPolylineData>> polylines = new HashSet<>();
      Iterator polylineSources = session.getPolylineSources().entryIterator();
      while (polylineSources.hasNext()) {
        LiveData<zzdy> source = (MutableLiveData<zzdy>) polylineSources.next();
        MutableLiveData<ConsumerPolylineData> polyline =
            (MutableLiveData<ConsumerPolylineData>) toPolylineLiveData(source.getValue());
        polylines.add(polyline);

        // postValue hands the value to the main thread, and values posted before that thread runs
        // collapse into the latest one.
        Observer<zzdy> observer =
            metadata -> polyline.postValue(toPolylineLiveData(metadata).getValue());
        source.observeForever(observer);
        polylineObservers.put(source, observer);
      }

      viewModel.setPolylines(polylines);

      Set<LiveData<ConsumerMarkerData>> markers = new HashSet<>();
      Iterator markerSources = session.getMarkerSources().entryIterator();
      while (markerSources.hasNext()) {
        LiveData<zzeb> source = (MutableLiveData<zzeb>) markerSources.next();
        MutableLiveData<ConsumerMarkerData> marker =
            (MutableLiveData<ConsumerMarkerData>) toMarkerLiveData(source.getValue());
        markers.add(marker);

        Observer<zzeb> observer =
            metadata -> marker.postValue(toMarkerLiveData(metadata).getValue());
        source.observeForever(observer);
        markerObservers.put(source, observer);
      }

      viewModel.setMarkers(markers);

      Set<LiveData<ConsumerMarkerListData>> markerLists = new HashSet<>();
      Iterator markerListSources = session.getMarkerListSources().entryIterator();
      while (markerListSources.hasNext()) {
        LiveData<zzdt> source = (MutableLiveData<zzdt>) markerListSources.next();
        MutableLiveData<ConsumerMarkerListData> markerList =
            (MutableLiveData<ConsumerMarkerListData>) toMarkerListLiveData(source.getValue());
        markerLists.add(markerList);

        Observer<zzdt> observer =
            metadata -> markerList.postValue(toMarkerListLiveData(metadata).getValue());
        source.observeForever(observer);
        markerListObservers.put(source, observer);
      }

      viewModel.setMarkerLists(markerLists);

      // Camera state is seeded from the source's current value before observing. A null value
      // still yields a CameraStateData with padding 0 and duration 0, because toCameraStateData
      // handles null.
      CameraStateData cameraStateData = toCameraStateData(session.getCameraStateSource().getValue());
      viewModel.setCameraState(cameraStateData);

      Observer<zzdr> cameraStateObserver = p ->
            viewModel.setCameraState(toCameraStateData(p));
      LiveData<zzdr> cameraStateSource = session.getCameraStateSource();
      cameraStateSource.observeForever(cameraStateObserver);
      // Stored so clearCameraStateObserver() can detach this exact pair on the next session change
      // or cleanup.
      this.cameraStateSource = cameraStateSource;
      this.cameraStateObserver = cameraStateObserver;

      ProjectedRouteEta projectedRouteEta = session.getEtaSource().getValue();
      viewModel.setProjectedArrival(projectedRouteEta);

      Observer<ProjectedRouteEta> etaObserver =
          p -> viewModel.setProjectedArrival(p);
      LiveData<ProjectedRouteEta> etaSource = session.getEtaSource();
      etaSource.observeForever(etaObserver);
      this.etaSource = etaSource;
      this.etaObserver = etaObserver;

      // Called only after every source is observed and the view model is seeded.
      session.activate();
    } else {
      // With no session, markers, marker lists and polylines are set to the value of zzja.zzh(),
      // and camera state and projected arrival are set to null.
      viewModel.setMarkers(zzja.zzh());
      viewModel.setMarkerLists(zzja.zzh());
      viewModel.setPolylines(zzja.zzh());
      viewModel.setCameraState(null);
      viewModel.setProjectedArrival(null);
    }
  }

  private static LiveData<ConsumerPolylineData> toPolylineLiveData(
      zzdy metadata) {
    // The lookup result is cast to Integer and unboxed to int, so a null result throws
    // NullPointerException.
    int polylineType = (Integer) zzdy.zza.zzb().get(metadata.zza());

    ConsumerPolylineDataBuilder builder = ConsumerPolylineData.builder();
    builder.setPolylineType(polylineType);
    builder.setPoints(metadata.zzb());
    builder.setSpeedReadingIntervals(metadata.zzc());
    ConsumerPolylineData data = builder.build();

    return new MutableLiveData<>(data);
  }

  private static LiveData<ConsumerMarkerData> toMarkerLiveData(
      zzeb styledMarkerMetadata) {
    zzdv markerMetadata = styledMarkerMetadata.zzb();
    // Without zzb() metadata the result carries no value rather than a built marker.
    if (markerMetadata == null) {
      return new MutableLiveData<>();
    }

    int markerType = (Integer) zzeb.zza.zzb().get(styledMarkerMetadata.zza());

    ConsumerMarkerDataBuilder builder = ConsumerMarkerData.builder();
    builder.setMarkerType(markerType);
    builder.setRotation(markerMetadata.zzb());

    LatLng position = markerMetadata.zza();
    // A null position is simply not passed to the builder.
    if (position != null) {
      builder.setPosition(position);
    }

    return new MutableLiveData<>(builder.build());
  }

  private static LiveData<ConsumerMarkerListData> toMarkerListLiveData(
      zzdt markerListMetadata) {

    // Marker lists use the same zzeb.zza.zzb() lookup as single markers to get their marker type.
    int markerType = (Integer) zzeb.zza.zzb().get(markerListMetadata.zza());

    ConsumerMarkerListDataBuilder builder = ConsumerMarkerListData.builder();
    builder.setMarkerType(markerType);
    builder.setPositions(markerListMetadata.zzc());

    ConsumerMarkerListData data = builder.build();

    return new MutableLiveData<>(data);
  }

  private static CameraStateData toCameraStateData(@Nullable zzdr p) {
    CameraStateDataBuilder builder = CameraStateData.builder();
    // With p null, only the defaults from CameraStateData.builder() apply: no included points,
    // padding 0 and duration 0. These already satisfy build()'s required-property check.
    if (p != null) {
      builder.setIncludedPoints(p.zza());
      builder.setAnimationDurationMs(p.zze());
      builder.setBoundsPaddingPx(p.zzb());
    }

    return builder.build();
  }
}
