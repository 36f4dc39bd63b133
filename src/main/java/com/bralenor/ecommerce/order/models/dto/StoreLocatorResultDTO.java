package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the store locator: the stores near the address, the address as the service understood it, and hotspots.
 */
@Getter
@Setter
public class StoreLocatorResultDTO implements Serializable {
  @SerializedName("Status")
  private int status;
  @SerializedName("Source")
  private String source;
  @SerializedName("Address")
  private CustomerAddress customerAddress;
  @SerializedName("Stores")
  private List<LocatorStore> stores;
  @SerializedName("Hotspots")
  private List<Hotspot> hotspotList;
}
