/*
 * Pairs a product key with a count of how often it occurs, bound by Gson to the lowercase keys
 * productKey and frequency.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProductFrequency implements Serializable {
  @SerializedName("productKey")
  private String productKey;
  @SerializedName("frequency")
  private int frequency;
}
