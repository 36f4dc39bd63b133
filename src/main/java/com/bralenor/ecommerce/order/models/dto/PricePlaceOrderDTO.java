package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.menu.ProductNutrition;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Request and answer of the price, validate and place calls: the order, the call's status and what the service adds to it.
 */
@Getter
@Setter
public class PricePlaceOrderDTO implements Serializable {
  @SerializedName("Status")
  private int status;
  @SerializedName("Order")
  private OrderDTO order;
  @SerializedName("Mitigations")
  private List<String> mitigations;
  @SerializedName("ProductNutrition")
  private Map<String,ProductNutrition> productNutritionMap;
}
