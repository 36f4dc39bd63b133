/*
 * Abstract styling model for a route polyline. It covers colour, start and end caps, the geodesic
 * flag, joint type, dash pattern, an optional tag, width, z-index and visibility. A nested
 * abstract Builder creates instances, and toBuilder() gives a builder for copy-and-modify.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import android.graphics.Color;

import com.google.android.gms.internal.transportation_consumer.zziv;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import javax.annotation.Nullable;

// Defines the Polyline Options model required to set styling properties to Polyline.
public abstract class ConsumerPolylineOptions {
  public abstract int getColor();

  public abstract Cap getEndCap();

  public abstract boolean getIsGeodesic();

  public abstract int getJointType();

  public abstract zziv<PatternItem> getPattern();

  public abstract Cap getStartCap();

  @Nullable
  public abstract Object getTag();

  public abstract float getWidth();

  public abstract float getZIndex();

  public abstract boolean isVisible();

  public abstract Builder toBuilder();

  /**
   * Every builder starts from fixed defaults: black, butt start and end caps, not geodesic, joint
   * type 0, visible, width 10 and z-index 0. Pattern and tag are not preset, so they stay at
   * whatever the builder implementation holds until set.
   */
  public static Builder builder() {
    ConsumerPolylineOptionsBuilderImpl builder = new ConsumerPolylineOptionsBuilderImpl();
    builder.setColor(Color.BLACK);
    // Each end cap gets its own ButtCap instance.
    builder.setEndCap(new ButtCap());
    builder.setIsGeodesic(false);
    builder.setJointType(0);
    builder.setStartCap(new ButtCap());
    builder.setVisible(true);
    builder.setWidth(10);
    builder.setZIndex(0);

    return builder;
  }

  /** The Builder of the Consumer polyline options class. */
  public abstract static class Builder {
    public abstract Builder setColor(int color);
    public abstract Builder setEndCap(Cap endCap);
    public abstract Builder setIsGeodesic(boolean isGeodesic);
    public abstract Builder setJointType(int jointType);
    /**
     * This takes a List, while getPattern() returns a zziv.
     */
    public abstract Builder setPattern(List<PatternItem> pattern);
    public abstract Builder setStartCap(Cap startCap);
    public abstract Builder setTag(Object tag);
    public abstract Builder setVisible(boolean visible);
    public abstract Builder setWidth(float width);
    public abstract Builder setZIndex(float zIndex);
    public abstract ConsumerPolylineOptions build();
  }
}
