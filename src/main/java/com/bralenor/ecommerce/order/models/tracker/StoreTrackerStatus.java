/*
 * A store's tracker settings read by Gson; as primitive booleans, "GpsEnabled" and
 * "TrackerEnabled" read false when the JSON omits them.
 */
package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StoreTrackerStatus implements Serializable {
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("GpsEnabled")
  private boolean gpsEnabled;
  @SerializedName("TrackerEnabled")
  private boolean trackerEnabled;
}
