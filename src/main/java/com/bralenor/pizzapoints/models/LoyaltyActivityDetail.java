package com.bralenor.pizzapoints.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One loyalty activity of a Pizza Points answer (points or promotion): what was done, its text and
 * the points it gave.
 */
public class LoyaltyActivityDetail implements Serializable {

  @SerializedName("activity")
  private String activity;

  @SerializedName("description")
  private String description;

  @SerializedName("points")
  private int points;

  public String getActivity() {
    return activity;
  }

  public String getDescription() {
    return description;
  }

  public int getPoints() {
    return points;
  }
}
