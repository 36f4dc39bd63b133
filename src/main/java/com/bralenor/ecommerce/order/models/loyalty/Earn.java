package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The points a priced or placed order earns, line by line.
 */
@Getter
@Setter
public class Earn implements Serializable {
  @SerializedName("ActivityDetail")
  private List<ActivityDetail> activityDetails;
  @SerializedName("TotalPoints")
  private int totalPoints;
  @SerializedName("BonusPoints")
  private int bonusPoints;
}
