/*
 * Gson model of a promotion code and its message, from the JSON keys Code and Message.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EpixPromo implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Message")
  private String message;
}
