/*
 * An order summary read by Gson from keys such as "OrderID" and "StoreName"; most values stay as
 * raw strings.
 */
package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrackerOrderInfo implements Serializable {
  @SerializedName("OrderID")
  private String orderId;
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("StoreName")
  private String storeName;
  @SerializedName("CustomerName")
  private String customerName;
  @SerializedName("ServiceMethod")
  private String serviceMethod;
  @SerializedName("OrderStatus")
  private String orderStatus;
  /**
   * Kept as text, so a caller must parse the minutes itself.
   */
  @SerializedName("EstimatedWaitMinutes")
  private String estimatedWaitMinutes;
  @SerializedName("OrderDescription")
  private String orderDescription;
  /**
   * Parsed to a Date by whatever date format the Gson instance reading it is set up with.
   */
  @SerializedName("OrderTakeCompleteTime")
  private Date orderTakeCompleteTime;
  @SerializedName("Actions")
  private Map<String, String> actions;
}
