package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A reward coupon of the loyalty program: the coupon's code, the points it costs and how many an order may hold.
 */
@Getter
@Setter
public class LoyaltyCoupon implements Serializable {
  @SerializedName("CouponCode")
  private String couponCode;
  @SerializedName("PointValue")
  private int pointValue;
  @SerializedName("LimitPerOrder")
  private String limitPerOrder;
}
