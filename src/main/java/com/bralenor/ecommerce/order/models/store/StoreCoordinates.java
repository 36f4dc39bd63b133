/*
 * Store latitude and longitude kept as the strings received, so callers must parse them before any
 * numeric work.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StoreCoordinates implements Serializable {

  @SerializedName("StoreLatitude")
  private String storeLatitude;

  @SerializedName("StoreLongitude")
  private String storeLongitude;
}
