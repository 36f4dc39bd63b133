/*
 * Salt warning content for a store, which Gson fills from capitalized JSON keys.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SaltWarningInfo implements Serializable {

  @SerializedName("City")
  private String city;

  @SerializedName("Disclaimer")
  private String disclaimer;

  /**
   * A primitive boolean, so a missing Icon key reads as false rather than null.
   */
  @SerializedName("Icon")
  private boolean icon;

  @SerializedName("Message")
  private String message;

  @SerializedName("PreIconText")
  private String preIconText;
}
