package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Opt-in of an order's customer to GPS tracking by push or SMS (the tracker's GPS opt-in card).
 */
@Getter
@Setter
public class OptInGpsPushSmsRequest implements Serializable {
  @SerializedName("customerId")
  private String customerId;
  @SerializedName("orderId")
  private String orderId;
  @SerializedName("pulseOrderGuid")
  private String pulseOrderGuid;
  @SerializedName("storeId")
  private String storeId;
  @SerializedName("storeOrderId")
  private String storeOrderId;
  @SerializedName("notifications")
  private OptInGpsPushSmsNotifications notifications;

  /** How the customer wants to hear of the driver: opted in, how long before arrival, and the phone for SMS ("" for push). */
  @Getter
  @Setter
  public static class OptInGpsPushSmsNotifications implements Serializable {
    @SerializedName("optIn")
    private boolean optIn;
    @SerializedName("secondsBeforeArrive")
    private int secondsBeforeArrive;
    @SerializedName("smsPhoneNumber")
    private String smsPhoneNumber;
  }
}
