package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A cooking instruction a product line may carry (e.g. well done), in its group.
 */
@Getter
@Setter
public class CookingInstruction extends MenuItem implements Serializable {
  @SerializedName("Group")
  private String group;
}
