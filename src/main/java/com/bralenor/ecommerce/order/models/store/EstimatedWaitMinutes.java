/*
 * Lower and upper wait bounds for one service method, read from the JSON keys Min and Max.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EstimatedWaitMinutes implements Serializable {

  @SerializedName("Max")
  private int maxMinutes;

  @SerializedName("Min")
  private int minMinutes;

  /**
   * Integer division truncates, so min 10 and max 15 gives 12.
   */
  public int getAverageWaitMinutes() {
    return (minMinutes + maxMinutes) / 2;
  }
}
