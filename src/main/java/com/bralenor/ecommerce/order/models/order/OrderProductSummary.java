/*
 * Gives a product's code, name and quantity, bound by Gson to the keys Code, Name and Qty, with
 * Lombok accessors.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderProductSummary implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Name")
  private String name;
  @SerializedName("Qty")
  private int quantity;
}
