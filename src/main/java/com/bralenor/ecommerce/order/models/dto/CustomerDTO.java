/*
 * Adds a numeric status and a list of status items to every inherited customer field, serialised
 * by Gson under the keys Status and StatusItems.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.customer.Customer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerDTO extends Customer implements Serializable {

  @SerializedName("Status")
  private int status;

  @SerializedName("StatusItems")
  private List<StatusItem> statusItems;
}
