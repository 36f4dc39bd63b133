package com.bralenor.ecommerce.order.models.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One status line of the ordering service: a code (e.g. "BelowMinimumOrderAmount"), the field it is about, and the store's own code and text.
 */
@Getter
@Setter
public class StatusItem implements Serializable {
  @SerializedName("Code")
  private String code;
  @SerializedName("Field")
  private String field;
  @SerializedName("Message")
  private String message;
  @SerializedName("PulseCode")
  private String pulseCode;
  @SerializedName("PulseText")
  private String pulseText;
}
