package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Base of the menu's elements: the code, name and description every product, category, topping,
 * side, size and flavor has.
 */
@Getter
@Setter
public abstract class MenuItem implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Name")
  private String name;
  @SerializedName("Description")
  private String description;
}
