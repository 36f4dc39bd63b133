package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** Where a deliver-to-me spot is: its city, state and postal code (the order's address takes them). */
@Getter
@Setter
public class DeliverToMeAddress implements Serializable {
  @SerializedName("City")
  private String city;
  @SerializedName("State")
  private String state;
  @SerializedName("ZipCode")
  private String zipCode;
}
