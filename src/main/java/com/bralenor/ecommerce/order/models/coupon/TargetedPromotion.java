/*
 * Holds a promotion's code, name and description, which Gson reads by their SerializedName keys;
 * Lombok generates the accessors.
 */
package com.bralenor.ecommerce.order.models.coupon;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TargetedPromotion implements Serializable {
  @SerializedName("PromoCode")
  private String promoCode;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
}
