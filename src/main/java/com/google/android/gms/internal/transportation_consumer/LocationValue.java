/*
 * A Location given by latitude and longitude. Its factories make one from a LatLng or from an
 * EncodedPoint, and each goes through a LocationBuilder.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;

public abstract class LocationValue extends Location {

  public static LocationValue fromLatLng(LatLng latLng) {
    LocationBuilder builder = new LocationBuilder();
    builder.setLatitude(latLng.latitude);
    builder.setLongitude(latLng.longitude);
    return builder.build();
  }

  public static LocationValue fromEncodedPoint(EncodedPoint point) {
    // EncodedPointAccessor supplies the latitude and longitude read from the point.
    EncodedPointAccessor accessor = new EncodedPointAccessor(point);
    LocationBuilder builder = new LocationBuilder();
    builder.setLatitude(accessor.getLatitude());
    builder.setLongitude(accessor.getLongitude());
    return builder.build();
  }

  public abstract double getLatitude();

  public abstract double getLongitude();

  public LatLng toLatLng() {
    throw null;
  }

  @Override
  public final LatLng getLatLng() {
    return toLatLng();
  }

  public EncodedPoint getEncodedPoint() {
    throw null;
  }
}
