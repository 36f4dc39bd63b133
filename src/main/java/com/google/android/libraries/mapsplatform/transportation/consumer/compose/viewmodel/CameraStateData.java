/*
 * Read-only camera model for the map: points to include, padding, animation duration, and target
 * and zoom getters. builder() presets padding and duration to 0, so building never fails for
 * missing required properties.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;
import com.google.android.gms.maps.model.LatLng;

// Defines the camera target, zoom, and animation duration model required by the map.
public abstract class CameraStateData {

  public abstract zziv<LatLng> getIncludedPoints();

  public abstract LatLng getTarget();

  public abstract Integer getZoom();

  public abstract int getBoundsPaddingPx();

  public abstract int getAnimationDurationMs();

  public static CameraStateDataBuilder builder() {
    CameraStateDataBuilderImpl builder = new CameraStateDataBuilderImpl();
    builder.setAnimationDurationMs(0);
    builder.setBoundsPaddingPx(0);

    return builder;
  }
}
