/*
 * Holds a store's id, name, phone and address as plain strings, bound by Gson to StoreID, Name,
 * Phone and Address.
 */
package com.bralenor.ecommerce.order.models.store;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StoreInfo implements Serializable {
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("Name")
  private String name;
  @SerializedName("Phone")
  private String phone;
  /**
   * A single string here, unlike Store.Address, which splits the address into parts.
   */
  @SerializedName("Address")
  private String address;
}
