package com.bralenor.ecommerce.order.models.upsell;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** An offered variant of an upsell product: the menu variant's code and its price with the offer. */
@Getter
@Setter
public class UpsellVariant implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("DiscountPrice")
  private String discountPrice;
}
