/*
 * Holds the user id and token for push notifications, bound by Gson to ExternalUserId and Token;
 * OrderData carries one as its pushNotify.
 */
package com.bralenor.ecommerce.order.models.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PushNotify implements Serializable {
  @SerializedName("ExternalUserId")
  private String externalUserId;
  @SerializedName("Token")
  private String token;
}
