package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A delivery hotspot (a place such as a park or a campus building the store delivers to).
 */
@Getter
@Setter
public class Hotspot implements Serializable {
  @SerializedName("Id")
  private String id;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
  @SerializedName("Region")
  private String state;
  @SerializedName("StoreID")
  private String storeID;
  @SerializedName("Latitude")
  private double latitude;
  @SerializedName("Longitude")
  private double longitude;
  @SerializedName("Distance")
  private double distance;
  @SerializedName("City")
  private String city;
  @SerializedName("PostalCode")
  private String zipCode;
  /** The hotspot's store delivers there now. */
  @SerializedName("ServiceIsOpen")
  private boolean serviceIsOpen;
  /** An order to the hotspot takes the hotspot's city, region and postal code as its address's. */
  @SerializedName("UseHotspotCityAndZipCode")
  private boolean useHotspotCityAndZipCode;
}
