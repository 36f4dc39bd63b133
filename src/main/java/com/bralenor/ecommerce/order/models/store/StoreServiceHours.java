/*
 * Service hours per service method, each a map from a string key to a list of WorkingHours, read
 * from JSON by Gson.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StoreServiceHours implements Serializable {

  /**
   * Starting each map empty means a missing key leaves an empty map rather than null.
   */
  @SerializedName("Carryout")
  private Map<String, List<WorkingHours>> carryout = new HashMap<>();
  @SerializedName("Delivery")
  private Map<String, List<WorkingHours>> delivery = new HashMap<>();
  @SerializedName("DriveUpCarryout")
  private Map<String, List<WorkingHours>> driveUpCarryout = new HashMap<>();
  @SerializedName("DeliverToMe")
  private Map<String, List<WorkingHours>> deliverToMe = new HashMap<>();
}
