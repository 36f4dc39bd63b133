package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DriverInformation implements Serializable {
  @SerializedName("DriverName")
  private String driverName;
  @SerializedName("DriverID")
  private String driverId;
  @SerializedName("Latitude")
  private double latitude;
  @SerializedName("Longitude")
  private double longitude;
  @SerializedName("Vehicle")
  private String vehicle;
}
