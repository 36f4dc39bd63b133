/*
 * Pairs a portion code with its text as one entry of a product line's descriptions, and offers a
 * copy constructor.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderProductDescription implements Serializable {
  @SerializedName("portionCode")
  private String portionCode;
  @SerializedName("value")
  private String value;

  public OrderProductDescription() {
  }

  /**
   * Copies both strings; being immutable, they leave the copy independent. A null argument throws
   * NullPointerException.
   */
  public OrderProductDescription(OrderProductDescription other) {
    this.portionCode = other.portionCode;
    this.value = other.value;
  }
}
