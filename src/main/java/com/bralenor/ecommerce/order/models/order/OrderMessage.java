package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A note the store puts on an order, e.g. that a product or coupon of a reordered order was taken out.
 */
@Getter
@Setter
public class OrderMessage implements Serializable {
  @SerializedName("Message")
  private String message;
}
