package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A menu topping's Tags: whether it is a sauce (shown among the sauces, not the toppings). */
@Getter
@Setter
public class ToppingTags implements Serializable {
  @SerializedName("Sauce")
  private boolean sauce;
}
