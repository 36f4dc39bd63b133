/*
 * Gson model of one loyalty transaction; LoyaltyHistory holds a list of these under the key
 * History.
 */
package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class History implements Serializable {
  @SerializedName("TransactionID")
  private String transactionId;
  /**
   * The date is kept as the string sent and is never parsed here.
   */
  @SerializedName("TransactionDate")
  private String transactionDate;
  @SerializedName("Description")
  private String description;
  @SerializedName("Points")
  private int points;
}
