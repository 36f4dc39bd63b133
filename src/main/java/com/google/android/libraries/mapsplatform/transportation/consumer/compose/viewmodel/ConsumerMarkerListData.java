package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzja;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

// Model containing positions and marker type.
public abstract class ConsumerMarkerListData {

  // The positions of all markers in the list.
  public abstract zzja<TerminalLocation> getPositions();

  // The marker type.
  public abstract int getMarkerType();

  /**
   * Returns a new builder on each call. Marker type uses the same lookup as single markers.
   */
  public static ConsumerMarkerListDataBuilder builder() {
    return new ConsumerMarkerListDataImpl();
  }
}
