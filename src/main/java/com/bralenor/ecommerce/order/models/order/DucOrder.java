package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DucOrder implements Serializable {
  @SerializedName("DucOrder")
  private boolean ducOrder;
}
