/*
 * Groups wait estimates by service method, pairing carryout and delivery EstimatedWaitMinutes;
 * either one stays null when its key is absent.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceMethodEstimatedWaitMinutes implements Serializable {

  @SerializedName("Carryout")
  private EstimatedWaitMinutes carryout;

  @SerializedName("Delivery")
  private EstimatedWaitMinutes delivery;

}
