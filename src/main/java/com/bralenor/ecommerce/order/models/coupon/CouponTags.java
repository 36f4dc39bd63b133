package com.bralenor.ecommerce.order.models.coupon;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The rules of a coupon: service methods, days and times it is valid for.
 */
@Getter
@Setter
public class CouponTags implements Serializable {
  @SerializedName("ServiceMethod")
  private String serviceMethod;
  @SerializedName("ValidServiceMethods")
  private List<ServiceMethod> validServiceMethods;
  /** Week days the coupon is good on (a name or a list; prefixes of "Mon", "Tue" ...); none = every day. */
  @SerializedName("Days")
  private StringOrArray[] days;
  /** Times of day ("HH:mm:ss") the coupon starts and stops being good each day. */
  @SerializedName("EffectiveAt")
  private StringOrArray[] effectiveAt;
  @SerializedName("ExpiresAt")
  private StringOrArray[] expiresAt;
  /** The date ("yyyy-MM-dd", optionally with a time) after which the coupon is expired. */
  @SerializedName("ExpiresOn")
  private String expiresOn;
  @SerializedName("Hidden")
  private boolean hidden;
  /** "Exclusive" when the coupon combines with no other coupon. */
  @SerializedName("Combine")
  private String combine;
  @SerializedName("Limit")
  private int limit;
  @SerializedName("MinimumCustomerAmount")
  private String minimumCustomerAmount;
  @SerializedName("MinimumOrderAmount")
  private String minimumOrderAmount;
  @SerializedName("UIMinimumCustomerAmount")
  private String uIminimumCustomerAmount;
  @SerializedName("NoFutureOrder")
  private boolean noFutureOrder;
  @SerializedName("WaiveMinimumDeliveryAmount")
  private boolean waiveMinimumDeliveryAmount;
  @SerializedName("NoProducts")
  private boolean noProducts;
  @SerializedName("Promotion")
  private String promotion;
  /** The points a loyalty (reward) coupon costs; set only on loyalty coupons. */
  @SerializedName("LoyaltyPoints")
  private String loyaltyPoints;
  @SerializedName("LimitPerOrder")
  private String limitPerOrder;
}
