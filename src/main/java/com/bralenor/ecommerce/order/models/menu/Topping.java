package com.bralenor.ecommerce.order.models.menu;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Topping extends MenuItem implements Serializable {
  @SerializedName("Tags")
  private Map<String,Object> tags;
}
