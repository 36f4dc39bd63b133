package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The customer's saved "easy order" (a named order placed again in one step).
 */
@Getter
@Setter
public class EasyOrder extends HistoricalOrder implements Serializable {
  @SerializedName("easyOrderNickName")
  private String nickname;
}
