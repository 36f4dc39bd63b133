/*
 * Holds the status code and the opt-in flag returned by the e-mail opt-in call, which Gson reads
 * from Status and OptIn.
 */
package com.bralenor.ecommerce.order.models.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the e-mail opt-in call.
 */
@Getter
@Setter
public class EmailOptInStatus implements Serializable {
  @SerializedName("Status")
  private int status;
  @SerializedName("OptIn")
  private boolean optIn;
}
