package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The vehicle a signed-in customer saved with a carside order (the profile's Vehicle), which the
 * carside form fills in on the next order.
 */
@Getter
@Setter
public class Vehicle implements Serializable {
  @SerializedName("Color")
  private String color;
  @SerializedName("Make")
  private String make;
  @SerializedName("Model")
  private String model;
  @SerializedName("PreferredLocation")
  private String preferredLocation;
}
