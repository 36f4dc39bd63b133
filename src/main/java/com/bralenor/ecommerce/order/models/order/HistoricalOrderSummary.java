/*
 * Gson model of a slimmer history entry than HistoricalOrder: id, store, service method, placement
 * time and product summaries, with no address, payments or total.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HistoricalOrderSummary implements Serializable {
  @SerializedName("id")
  private String orderId;
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("ServiceMethod")
  private ServiceMethod serviceMethod;
  /**
   * The placement time is kept as the string sent.
   */
  @SerializedName("PlaceOrderTime")
  private String placeOrderTime;
  @SerializedName("Products")
  private List<OrderProductSummary> products;
}
