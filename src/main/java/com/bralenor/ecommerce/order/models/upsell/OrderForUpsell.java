/*
 * Gson wrapper that nests an OrderDTO under the JSON key "Order", with Lombok accessors.
 */
package com.bralenor.ecommerce.order.models.upsell;

import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderForUpsell implements Serializable {
  @SerializedName("Order")
  private OrderDTO order;
}
