/*
 * Describes one deliver-to-me spot by Gson: its id, name, coordinates and address, and the stores
 * that serve it.
 */
package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeliverToMeSpot implements Serializable {
  @SerializedName("Id")
  private String id;
  @SerializedName("Name")
  private String name;
  @SerializedName("Latitude")
  private double latitude;
  @SerializedName("Longitude")
  private double longitude;
  @SerializedName("Address")
  private DeliverToMeAddress address;
  /**
   * Each entry wraps the store's details under StoreInformation.
   */
  @SerializedName("Stores")
  private List<DeliverToMeStore> storeList;
}
