/*
 * Holds a store's service hours as display text for carryout, delivery and carside, read from the
 * Carryout, Delivery and Carside keys; nothing here parses them.
 */
package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceHourDescription implements Serializable {
  @SerializedName("Carryout")
  private String carryout;
  @SerializedName("Delivery")
  private String delivery;
  @SerializedName("Carside")
  private String carside;
}
