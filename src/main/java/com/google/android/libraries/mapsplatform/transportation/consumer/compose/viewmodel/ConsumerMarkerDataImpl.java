/*
 * Immutable ConsumerMarkerData holding a marker type, an optional position and a rotation, with
 * value-based equals, hashCode and toString.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

final class ConsumerMarkerDataImpl extends ConsumerMarkerData {

  private final int markerType;
  private final @Nullable LatLng position;
  private final float rotation;

  // The byte array parameter is not used.
  public ConsumerMarkerDataImpl(
      int markerType,
      @Nullable LatLng position,
      float rotation,
      byte[] unused) {
    this.markerType = markerType;
    this.position = position;
    this.rotation = rotation;
  }

  @Override
  public int getMarkerType() {
    return markerType;
  }

  @Override
  public @Nullable LatLng getPosition() {
    return position;
  }

  @Override
  public float getRotation() {
    return rotation;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumerMarkerData) {
      ConsumerMarkerData that = ((ConsumerMarkerData) o);
      // Rotation is compared by Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f
      // differ. This matches hashCode, which hashes the same bits.
      return this.markerType == that.getMarkerType()
          && (this.position == null ? that.getPosition() == null : this.position.equals(that.getPosition()))
          && Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.getRotation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are combined in declaration order by multiplying by 1000003 and then XOR-ing, and a
    // null position contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.markerType;
    h$ *= 1000003;
    h$ ^= (position == null) ? 0 : this.position.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.rotation);
    return h$;
  }

  @Override
  public String toString() {
    return new StringBuilder().append(
        "ConsumerMarkerData{"
          + "markerType=").append(
        markerType)
          .append(", position=")
          .append(position)
          .append(
        ", rotation=").append(rotation)
          .append("}")
          .toString();
  }
}
