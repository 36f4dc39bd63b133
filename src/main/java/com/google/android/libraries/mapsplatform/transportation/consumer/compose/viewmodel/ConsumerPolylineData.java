/*
 * Abstract polyline model read through three getters: type code, points and speed-reading
 * intervals. builder() hands out a new ConsumerPolylineDataImpl, which the controller fills from
 * session metadata for each update.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

// Model containing metadata of a Polyline.
public abstract class ConsumerPolylineData {

  public abstract int getPolylineType();
  public abstract zziv<LatLng> getPoints();
  public abstract zziv<TrafficData.SpeedReadingInterval> getSpeedReadingIntervals();

  public static ConsumerPolylineDataBuilder builder() {
    return new ConsumerPolylineDataImpl();
  }
}
