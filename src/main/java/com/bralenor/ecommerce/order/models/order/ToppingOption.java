package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One topping of a product line: its code and either one amount or an amount per side.
 */
@Getter
@Setter
public class ToppingOption implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Value")
  private String value;
  @SerializedName("WeightDistribution")
  private List<WeightDistribution> weightDistribution;
}
