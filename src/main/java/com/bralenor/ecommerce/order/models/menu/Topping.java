package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Topping extends MenuItem implements Serializable {
  @SerializedName("Tags")
  private ToppingTags tags;
  /**
   * The amounts this topping can be put on a product with (a product's AvailableToppings, e.g. X=0:0.5:1:1.5), set
   * when a product's available toppings are listed; not in the menu's topping entry.
   */
  private List<Float> optionWeightAvailability = new ArrayList<>();

  /** The amount shown selected before the topping is put on: none where none is offered, else the first amount offered. */
  public float getDefaultWeight() {
    if (optionWeightAvailability.isEmpty() || optionWeightAvailability.contains(0f)) {
      return 0f;
    }
    return optionWeightAvailability.get(0);
  }
}
