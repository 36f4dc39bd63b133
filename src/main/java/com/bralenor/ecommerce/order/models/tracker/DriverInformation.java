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
  /** The driver's profile, shown on the older tracker's driver profile dialog. */
  @SerializedName("PetPreference")
  private String petPreference;
  @SerializedName("WhyIDrive")
  private String whyIDrive;
  @SerializedName("LanguagesSpoken")
  private java.util.List<String> languagesSpoken;
  /** Badge image names earned by years of service and by deliveries (the first of each is shown). */
  @SerializedName("TimeBadges")
  private java.util.List<String> timeBadges;
  @SerializedName("DeliveryBadges")
  private java.util.List<String> deliveryBadges;
  @SerializedName("BonusBadges")
  private BonusBadges bonusBadges;

  /** Holiday badges: how many deliveries the driver made on each holiday. */
  @Getter
  @Setter
  public static class BonusBadges implements Serializable {
    @SerializedName("FourthOfJulyCount")
    private int fourthOfJulyCount;
    @SerializedName("SuperBowlCount")
    private int superBowlCount;
  }
}
