/*
 * An abstract builder for VehicleLocationValue with chainable setters for position, time, motion
 * and status, whose create() forwards to build(). The defaults for the motion fields are set in
 * VehicleLocationValue.newBuilder rather than here.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public abstract class VehicleLocationBuilderBase {
  public abstract VehicleLocationValue build();

  public abstract VehicleLocationBuilderBase setUpdatedAt(long updatedAt);

  public abstract VehicleLocationBuilderBase setLatLng(LatLng latLng);

  public abstract VehicleLocationBuilderBase setSpeed(double speed);

  public abstract VehicleLocationBuilderBase setBearing(double bearing);

  public abstract VehicleLocationBuilderBase setAltitude(double altitude);

  public abstract VehicleLocationBuilderBase setMoving(boolean moving);

  public abstract VehicleLocationBuilderBase setAccuracy(double accuracy);

  public abstract VehicleLocationBuilderBase setHeading(int heading);

  public abstract VehicleLocationBuilderBase setTimestamp(long timestamp);

  public final VehicleLocationValue create() {
    return build();
  }

  public abstract VehicleLocationBuilderBase setStatus(VehicleStatus status);
}
