/*
 * Gson binds each field to the locator's key, and Lombok makes the boolean getters in the is-form,
 * such as isDeliveryStore() and isOpen(). Service availability comes in two shapes: the per-method
 * allow flags with their hours text, and the serviceIsOpen map.
 */
package com.bralenor.ecommerce.order.models.storelocator;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A store found by the store locator.
 */
@Getter
@Setter
public class LocatorStore implements Serializable {
  @SerializedName("StoreID")
  private String id;
  @SerializedName("IsDeliveryStore")
  private boolean deliveryStore;
  @SerializedName("AllowDeliveryOrders")
  private boolean allowDeliveryOrders;
  @SerializedName("AllowCarryoutOrders")
  private boolean allowCarryoutOrders;
  @SerializedName("AllowDtmOrders")
  private boolean allowDtmOrders;
  @SerializedName("AllowDuc")
  private boolean allowDuc;
  @SerializedName("ServiceHoursDescription")
  private ServiceHourDescription serviceHoursDescription;
  @SerializedName("IsOnlineCapable")
  private boolean onlineCapable;
  /**
   * Separate from the open flag; the class derives neither one from the other.
   */
  @SerializedName("IsOnlineNow")
  private boolean onlineNow;
  @SerializedName("IsOpen")
  private boolean open;
  @SerializedName("Phone")
  private String phone;
  @SerializedName("AddressDescription")
  private String addressDescription;
  @SerializedName("MinDistance")
  private double minDistance;
  @SerializedName("MaxDistance")
  private double maxDistance;
  /**
   * Maps each service name, as sent, to whether it is open now; a missing key leaves the map null.
   */
  @SerializedName("ServiceIsOpen")
  private Map<String,Boolean> serviceIsOpen;
}
