/*
 * Wraps the list of deliver-to-me spots sent under the key DeliverToMeSpots; the list stays null
 * when the key is absent.
 */
package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeliverToMeDTO implements Serializable {
  @SerializedName("DeliverToMeSpots")
  private List<DeliverToMeSpot> deliverToMeSpots;
}
