package com.bralenor.ecommerce.order.models.coupon;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One group of a coupon: the products it takes and how many of them.
 */
@Getter
@Setter
public class CouponProductGroup implements Serializable {
  @SerializedName("ProductCodes")
  private List<String> productCodes;
  @SerializedName("RequiredQty")
  private int requiredQty;

  /** The product the group stands for (a one-product group's code, e.g. a reward's gluten-free crust pizza): its first code; null for none. */
  public String getTargetProductCode() {
    return productCodes == null || productCodes.isEmpty() ? null : productCodes.get(0);
  }
}
