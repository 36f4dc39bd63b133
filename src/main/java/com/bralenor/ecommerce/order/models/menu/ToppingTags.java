package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A menu topping's Tags: whether it is a sauce (shown among the sauces, not the toppings), a cheese, a meat or a
 * non-meat topping, and the steak patty of the build-your-own hoagie (listed with the meats there).
 */
@Getter
@Setter
public class ToppingTags implements Serializable {
  @SerializedName("Sauce")
  private boolean sauce;
  @SerializedName("Cheese")
  private boolean cheese;
  @SerializedName("Meat")
  private boolean meat;
  @SerializedName("NonMeat")
  private boolean nonMeat;
  @SerializedName("SteakHoagiePatty")
  private boolean steakHoagiePatty;
}
