package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A fee the ordering service adds to an order by rule, as priced in the order's amounts breakdown
 * (AmountsBreakdown.ConfigurableOrderFees), e.g. the Colorado retail delivery fee.
 */
@Getter
@Setter
public class ConfigurableOrderFee implements Serializable {
  /** The code of Colorado's retail delivery fee (CartUtil.getColoradoFee). */
  public static final String COLORADO_RETAIL_DELIVERY_FEE = "ColoradoRetailDeliveryFee";

  @SerializedName("Code")
  private String code;
  @SerializedName("Name")
  private String name;
  @SerializedName("Amount")
  private double amount;
}
