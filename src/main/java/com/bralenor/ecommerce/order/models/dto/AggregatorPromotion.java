/*
 * Holds one aggregator promotion as an id and a type string; Lombok supplies the accessors, a
 * no-arg constructor and field-based equality.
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
public class AggregatorPromotion implements Serializable {

  private String externalPromotionId;
  private String externalPromotionType;

}
