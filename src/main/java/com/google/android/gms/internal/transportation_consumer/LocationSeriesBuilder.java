/*
 * An abstract builder for LocationSeries whose create() simply forwards to build().
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

public abstract class LocationSeriesBuilder {
  public abstract LocationSeries build();

  public final LocationSeries create() {
    return build();
  }

  public abstract LocationSeriesBuilder setPoints(List points);
}
