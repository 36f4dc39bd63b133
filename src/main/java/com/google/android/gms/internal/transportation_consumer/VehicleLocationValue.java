/*
 * A vehicle location value whose builder starts with the motion fields zeroed and the vehicle
 * marked as not moving.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

public abstract class VehicleLocationValue extends VehicleLocation {

  public static VehicleLocationBuilderBase newBuilder() {
    VehicleLocationBuilder builder = new VehicleLocationBuilder();
    // Presets moving, heading, accuracy, speed, bearing and altitude, and leaves position, times
    // and status for the caller.
    builder.setMoving(false);
    builder.setHeading(0);
    builder.setAccuracy(0.0);
    builder.setSpeed(0.0);
    builder.setBearing(0.0);
    builder.setAltitude(0.0);
    return builder;
  }

  public abstract boolean isMoving();

  public LocationValue getLocation() {
    throw null;
  }

  @Override
  public double getSpeedKmph() {
    return getSpeedMps() * 3600.0 / 1000.0;
  }

  public abstract double getSpeedMps();
}
