package com.bralenor.ecommerce.order.models.order;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The amount of a topping on one part of a pizza (the whole, or the left or right half).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WeightDistribution implements Serializable {
  private SideDistribution sideDistribution;
  private double weight;

  /** The amount on a part of the pizza as the older screens name the part. */
  public WeightDistribution(ToppingSide side, float weight) {
    this(SideDistribution.valueOf(side.name()), weight);
  }

  /** The part of the pizza, by the key the ordering service uses for it. */
  @AllArgsConstructor
  public enum SideDistribution {
    WHOLE("1/1"),
    LEFT("1/2"),
    RIGHT("2/2");

    @Getter
    private final String side;

    public static SideDistribution fromSide(String side) {
      for (SideDistribution value : values()) {
        if (value.side.equals(side)) {
          return value;
        }
      }
      return WHOLE;
    }
  }
}
