package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One topping of a product line: its code and either one amount or an amount per side.
 */
@Getter
@Setter
@NoArgsConstructor
public class ToppingOption implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Value")
  private String value;
  @SerializedName("WeightDistribution")
  private List<WeightDistribution> weightDistribution;

  /** A copy of the option whose amounts can be changed without changing the original's. */
  public ToppingOption(ToppingOption option) {
    this.code = option.code;
    this.value = option.value;
    if (option.weightDistribution != null) {
      this.weightDistribution = new ArrayList<>();
      for (WeightDistribution distribution : option.weightDistribution) {
        this.weightDistribution.add(
            new WeightDistribution(distribution.getSideDistribution(), distribution.getWeight()));
      }
    }
  }
}
