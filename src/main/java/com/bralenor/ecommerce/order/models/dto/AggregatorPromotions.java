/*
 * Groups an aggregator's promotions and the affected products with the menu total before and after
 * discounting, all parsed by Gson.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class AggregatorPromotions implements Serializable {

  private double menuTotalWithoutPromotions;
  private double discountedMenuTotal;
  private String aggregatorCode;
  /**
   * Gson reads this list from the JSON key "Promotions", not from the field name; the scalar
   * fields above use their own names.
   */
  @SerializedName("Promotions")
  private List<AggregatorPromotion> promotions;
  @SerializedName("PromotionProducts")
  private List<AggregatorPromotionProduct> promotionProducts;
}
