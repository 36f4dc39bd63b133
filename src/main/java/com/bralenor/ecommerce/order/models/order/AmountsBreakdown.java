/*
 * Gson model of a priced order's money figures, one double per JSON key, plus a list of fees added
 * by rule.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The order's totals as the ordering service priced them.
 */
@Getter
@Setter
public class AmountsBreakdown implements Serializable {
  /**
   * Primitive doubles: a key missing from the answer leaves 0.0, so absent and zero read the same.
   */
  @SerializedName("FoodAndBeverage")
  private double foodAndBeverage;
  @SerializedName("Adjustment")
  private double adjustment;
  @SerializedName("Surcharge")
  private double surcharge;
  @SerializedName("DeliveryFee")
  private double deliveryFee;
  /**
   * Tax and Tax1 to Tax5 are mapped separately; this class derives none of them from the others.
   */
  @SerializedName("Tax")
  private double tax;
  @SerializedName("Tax1")
  private double tax1;
  @SerializedName("Tax2")
  private double tax2;
  @SerializedName("Tax3")
  private double tax3;
  @SerializedName("Tax4")
  private double tax4;
  @SerializedName("Tax5")
  private double tax5;
  @SerializedName("Bottle")
  private double bottle;
  @SerializedName("Customer")
  private double customer;
  @SerializedName("RoundingAdjustment")
  private double roundingAdjustment;
  @SerializedName("Cash")
  private double cash;
  @SerializedName("Savings")
  private double savings;
  /**
   * The total is stored as sent and is not computed here from the fields above.
   */
  @SerializedName("Total")
  private double total;
  /** Fees the store adds by rule (e.g. Colorado's retail delivery fee). */
  @SerializedName("ConfigurableOrderFees")
  private java.util.List<ConfigurableOrderFee> configurableOrderFees;
}
