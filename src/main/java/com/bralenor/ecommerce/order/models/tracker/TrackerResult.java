/*
 * Gson wrapper whose "OrderStatuses" JSON array is read into a list of TrackerOrderStatus entries.
 */
package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The tracker's answer for an order look-up.
 */
@Getter
@Setter
public class TrackerResult implements Serializable {
  /**
   * Null when the answer lacks the key.
   */
  @SerializedName("OrderStatuses")
  private List<TrackerOrderStatus> orderStatuses;
}
