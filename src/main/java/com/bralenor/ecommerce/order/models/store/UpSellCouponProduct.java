/*
 * Upsell coupon offer tied to a product, read by Gson; price and expiry arrive as raw strings, so
 * any arithmetic or date comparison needs parsing first.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpSellCouponProduct implements Serializable {

  @SerializedName("CouponCode")
  private String couponCode;
  @SerializedName("CouponDescription")
  private String couponDescription;
  @SerializedName("ExpiresOn")
  private String expiresOn;
  @SerializedName("Price")
  private String price;
  @SerializedName("ProductCode")
  private String productCode;

}
