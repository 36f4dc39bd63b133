/*
 * Collects camera-state fields and builds a CameraStateDataImpl. It requires both padding and
 * animation duration to have been set, while included points stay optional.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;

import javax.annotation.Nullable;

final class CameraStateDataBuilderImpl extends CameraStateDataBuilder {

  private @Nullable zziv includedPoints;
  private int boundsPaddingPx;
  private int animationDurationMs;
  /**
   * Bit 0 records that boundsPaddingPx was set and bit 1 that animationDurationMs was set, so
   * build() needs the value 3.
   */
  private byte initBits;

  public CameraStateDataBuilderImpl() {
  }

  @Override
  public CameraStateDataBuilder setIncludedPoints(
      zziv includedPoints) {
    this.includedPoints = includedPoints;
    return this;
  }

  @Override
  public CameraStateDataBuilder setBoundsPaddingPx(int boundsPaddingPx) {
    this.boundsPaddingPx = boundsPaddingPx;
    initBits |= (byte) 1;
    return this;
  }

  @Override
  public CameraStateDataBuilder setAnimationDurationMs(int animationDurationMs) {
    this.animationDurationMs = animationDurationMs;
    initBits |= (byte) (1 << 1);
    return this;
  }

  @Override
  public CameraStateData build() {
    // For example, with only the padding set, initBits is 1, and build() throws
    // IllegalStateException with "Missing required properties: animationDurationMs".
    if (initBits != (byte) 3) {
      StringBuilder missing = new StringBuilder();
      if ((initBits & (byte) 1) == 0) {
        missing.append(" boundsPaddingPx");
      }
      if ((initBits & (byte) (1 << 1)) == 0) {
        missing.append(" animationDurationMs");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Target, zoom and the trailing array are always passed as null.
    return new CameraStateDataImpl(this.includedPoints, this.boundsPaddingPx, null, null, this.animationDurationMs, null);
  }
}
