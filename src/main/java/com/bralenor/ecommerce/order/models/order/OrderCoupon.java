/*
 * Holds one coupon of an order as Gson reads and writes it. Each field is bound to the service's
 * capitalized JSON key by @SerializedName, and Lombok generates every getter and setter.
 */
package com.bralenor.ecommerce.order.models.order;

import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A coupon line of the order.
 */
@Getter
@Setter
public class OrderCoupon implements Serializable {
  @SerializedName("Code")
  private String couponCode;
  /**
   * A primitive int, so a missing Qty key leaves 0.
   */
  @SerializedName("Qty")
  private int qty;
  @SerializedName("ID")
  private int couponId;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
  @SerializedName("Price")
  private double price;
  @SerializedName("Status")
  private int status;
  /**
   * Bound to IsFulfilled; Lombok names the getter isFulfilled().
   */
  @SerializedName("IsFulfilled")
  private boolean fulfilled;
  @SerializedName("Tags")
  private Map<String,String> tags;
  @SerializedName("StatusItems")
  private List<StatusItem> statusItem;
}
