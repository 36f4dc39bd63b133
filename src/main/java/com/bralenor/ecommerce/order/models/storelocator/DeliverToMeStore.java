/*
 * Wraps the LocatorStore serving a deliver-to-me spot, read from the key StoreInformation.
 */
package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeliverToMeStore implements Serializable {
  @SerializedName("StoreInformation")
  private LocatorStore storeInformation;
}
