/*
 * Describes one promoted product line: its menu price before and after discount, its variant code
 * and its quantity.
 */
package com.bralenor.ecommerce.order.models.dto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class AggregatorPromotionProduct implements Serializable {

  /**
   * Primitive fields default to 0, so a price or quantity missing from input reads as zero, not
   * null.
   */
  private double originalMenuPrice;
  private double discountedMenuPrice;
  private String variantCode;
  private int quantity;
}
