package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Opt-in of an order's customer to GPS tracking by push or SMS.
 */
@Getter
@Setter
public class OptInGpsPushSmsRequest implements Serializable {
  @SerializedName("orderId")
  private String orderId;
  @SerializedName("pulseOrderGuid")
  private String pulseOrderGuid;
  @SerializedName("storeId")
  private String storeId;
  @SerializedName("phoneNumber")
  private String phoneNumber;
  @SerializedName("pushToken")
  private String pushToken;
  @SerializedName("smsOptIn")
  private boolean smsOptIn;
  @SerializedName("pushOptIn")
  private boolean pushOptIn;
}
