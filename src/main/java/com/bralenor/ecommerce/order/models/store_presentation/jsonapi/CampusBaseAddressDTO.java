package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CampusBaseAddressDTO implements Serializable {
  @SerializedName("Street")
  private String street;
  @SerializedName("City")
  private String city;
  @SerializedName("Region")
  private String region;
  @SerializedName("PostalCode")
  private String postalCode;
  @SerializedName("BuildingID")
  private String buildingId;
  @SerializedName("CampusID")
  private String campusId;
}
