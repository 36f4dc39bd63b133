package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One answer of the order's additional information (key code and the customer's response).
 */
@Getter
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
@Setter
public class OrderInfo implements Serializable {
  @SerializedName("KeyCode")
  private String keyCode;
  @SerializedName("Response")
  private String response;
}
