package com.bralenor.ecommerce.order.models.order;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The products a customer ordered before: how often each was ordered, and the products by key.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HistoricalProducts implements Serializable {
  private List<ProductFrequency> productFrequencies;
  private Map<String, OrderProduct> products;
}
