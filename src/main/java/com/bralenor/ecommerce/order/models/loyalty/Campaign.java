/*
 * Gson model of a loyalty campaign: its id, from the JSON key CampaignID, and its name.
 */
package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Campaign implements Serializable {
  @SerializedName("CampaignID")
  private String campaignId;
  @SerializedName("Name")
  private String name;
}
