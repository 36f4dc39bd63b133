package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of the points an order earns (e.g. the base points of the order, a bonus), as the tracker shows them.
 */
@Getter
@Setter
public class ActivityDetail implements Serializable {
  @SerializedName("Activity")
  private String activity;
  @SerializedName("Description")
  private String description;
  @SerializedName("Points")
  private int points;
}
