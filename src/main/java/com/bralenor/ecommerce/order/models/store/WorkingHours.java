/*
 * Holds a store's opening and closing times as unparsed strings, bound by Gson to OpenTime and
 * CloseTime.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WorkingHours implements Serializable {
  @SerializedName("OpenTime")
  private String openTime;
  @SerializedName("CloseTime")
  private String closeTime;
}
