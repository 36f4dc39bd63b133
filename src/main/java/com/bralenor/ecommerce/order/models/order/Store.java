package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A store by its id and address, as the international store locator reads it.
 */
@Getter
@Setter
public class Store implements Serializable {
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("Address")
  private Address address;

  /** A store's street address. */
  @Getter
  @Setter
  public static class Address implements Serializable {
    @SerializedName("Street")
    private String street;
    @SerializedName("City")
    private String city;
    @SerializedName("Region")
    private String region;
    @SerializedName("PostalCode")
    private String postalCode;
  }
}
