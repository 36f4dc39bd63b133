/*
 * Gson model of a carside order's details: the flag marking the order as one, the vehicle's make
 * and model, placement, an opt-in phone number and whether to save the vehicle.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DucOrder implements Serializable {
  @SerializedName("DucOrder")
  private boolean ducOrder;
  /** The carside form's answers (storecheckin.duc CustomerCheckoutVehicleInputFragment), sent in the order's metadata. */
  @SerializedName("Color")
  private String color;
  @SerializedName("Make")
  private String make;
  @SerializedName("Model")
  private String model;
  @SerializedName("OrderPlacement")
  private String orderPlacement;
  @SerializedName("OptInPhoneNumber")
  private String optInPhoneNumber;
  /**
   * A boxed Boolean, so it is null when the key is absent, unlike the primitive flag above, which
   * defaults to false.
   */
  @SerializedName("SaveVehicleInfo")
  private Boolean saveVehicleInfo;
}
