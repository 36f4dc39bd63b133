/*
 * Gson model of one redeemable promotion entry, with its code, coupon code, message and status all
 * kept as strings.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RedeemablePromotionDTO implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("CouponCode")
  private String couponCode;
  @SerializedName("Message")
  private String message;
  /**
   * The status here arrives as a string, not the int status of the price and locator answers.
   */
  @SerializedName("Status")
  private String status;
}
