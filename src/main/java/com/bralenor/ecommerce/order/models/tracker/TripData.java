/*
 * Gson model of a trip's state: status, position as latitude and longitude, ETA, name, and an
 * access token with its expiry as text.
 */
package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TripData implements Serializable {
  @SerializedName("Status")
  private String status;
  /**
   * Primitive doubles, so a missing coordinate reads as 0.0.
   */
  @SerializedName("Latitude")
  private double latitude;
  @SerializedName("Longitude")
  private double longitude;
  @SerializedName("Eta")
  private String eta;
  @SerializedName("Name")
  private String name;
  @SerializedName("AccessToken")
  private String accessToken;
  @SerializedName("ExpirationTimeStamp")
  private String expirationTimeStamp;
}
