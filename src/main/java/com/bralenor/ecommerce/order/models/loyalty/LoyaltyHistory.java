/*
 * Gson model of a loyalty history answer: the customer's id and that customer's transactions as
 * History objects.
 */
package com.bralenor.ecommerce.order.models.loyalty;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LoyaltyHistory implements Serializable {
  @SerializedName("CustomerID")
  private String customerId;
  @SerializedName("History")
  private List<History> historyList;
}
