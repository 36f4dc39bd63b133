/*
 * Gson model of an order's notification settings: an opt-in flag plus SMS and notification phone
 * numbers.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Notifications implements Serializable {
  /**
   * Primitive, so an absent key reads as not opted in.
   */
  @SerializedName("OptIn")
  private boolean optIn;
  @SerializedName("SmsPhoneNumber")
  private String smsPhoneNumber;
  @SerializedName("NotificationPhoneNumber")
  private String notificationPhoneNumber;
}
