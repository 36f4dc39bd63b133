package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The nutrition the price call computed for one product line.
 */
@Getter
@Setter
public class ProductNutrition implements Serializable {
  @SerializedName("Calories")
  private String calories;
  @SerializedName("ServingSize")
  private String servingSize;
}
