/*
 * Immutable CameraStateData that stores included points, padding and animation duration. Target
 * and zoom are never stored and always read as null. equals, hashCode and toString follow all five
 * getters, treating target and zoom as permanently null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;
import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

final class CameraStateDataImpl extends CameraStateData {

  private final @Nullable zziv includedPoints;
  private final int boundsPaddingPx;
  private final int animationDurationMs;

  // The target, zoom and byte array parameters are not stored.
  public CameraStateDataImpl(
      @Nullable zziv includedPoints,
      int boundsPaddingPx,
      @Nullable LatLng target,
      @Nullable Integer zoom,
      int animationDurationMs,
      byte[] unused) {
    this.includedPoints = includedPoints;
    this.boundsPaddingPx = boundsPaddingPx;
    this.animationDurationMs = animationDurationMs;
  }

  @Override
  public @Nullable zziv<LatLng> getIncludedPoints() {
    return includedPoints;
  }

  @Override
  public @Nullable LatLng getTarget() {
    // Always null, whatever target was passed to the constructor; getZoom() behaves the same way.
    return null;
  }

  @Override
  public @Nullable Integer getZoom() {
    return null;
  }

  @Override
  public int getBoundsPaddingPx() {
    return boundsPaddingPx;
  }

  @Override
  public int getAnimationDurationMs() {
    return animationDurationMs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraStateData) {
      CameraStateData that = ((CameraStateData) o);
      // Equality with any CameraStateData also requires the other's target and zoom to be null. An
      // instance whose subclass reports a target or zoom is therefore never equal to this one.
      return (this.includedPoints == null ? that.getIncludedPoints() == null : this.includedPoints.equals(that.getIncludedPoints()))
          && this.boundsPaddingPx == that.getBoundsPaddingPx()
          && (that.getTarget() == null)
          && (that.getZoom() == null)
          && this.animationDurationMs == that.getAnimationDurationMs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the five properties is folded in by multiplying by 1000003 and XOR-ing. The target
    // and zoom slots contribute 0, which matches equals, since it accepts only null for both.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (includedPoints == null) ? 0 : this.includedPoints.hashCode();
    h$ *= 1000003;
    h$ ^= this.boundsPaddingPx;
    h$ *= 1000003;
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= this.animationDurationMs;
    return h$;
  }

  @Override
  public String toString() {
    // Target and zoom always print as null here, since their getters return null.
    return new StringBuilder().append(
        "CameraStateData{"
          + "includedPoints=")
       .append(includedPoints)
       .append(", boundsPaddingPx=").append(boundsPaddingPx)
       .append(
        ", target=")
       .append(getTarget())
       .append(
        ", zoom=")
       .append(getZoom())
       .append(
        ", animationDurationMs=").append(animationDurationMs)
        .append(
        "}")
       .toString();
  }
}
