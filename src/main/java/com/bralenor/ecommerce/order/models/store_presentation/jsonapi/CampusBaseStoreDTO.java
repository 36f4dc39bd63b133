/*
 * Holds one store resource of JSON:API type "Stores", read through the jasminb JSON:API library on
 * top of Jackson. Each field is bound to a capitalized JSON attribute name. Attributes with no
 * matching field are dropped rather than failing the parse. Lombok generates the getters and
 * setters.
 */
package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.storelocator.ServiceHourDescription;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Type("Stores")
@JsonIgnoreProperties(ignoreUnknown = true)
public class CampusBaseStoreDTO extends JsonApiBaseDTO {

  @JsonProperty("AddressDescription")
  private String addressDescription;

  @JsonProperty("AllowCarryoutOrders")
  private boolean allowCarryoutOrders;

  @JsonProperty("AllowDeliveryOrders")
  private boolean allowDeliveryOrders;

  /**
   * The field name drops the Is prefix, so Lombok's getter is isDeliveryStore() while the JSON key
   * stays IsDeliveryStore.
   */
  @JsonProperty("IsDeliveryStore")
  private boolean deliveryStore;

  @JsonProperty("HoursDescription")
  private String hoursDescription;

  @JsonProperty("LanguageLocationInfo")
  private Map<String, String> languageLocationInfo;

  @JsonProperty("LocationInfo")
  private String locationInfo;

  /**
   * Primitive doubles, so a missing MaxDistance or MinDistance stays 0.0, which cannot be told
   * apart from a real zero.
   */
  @JsonProperty("MaxDistance")
  private double maxDistance;

  @JsonProperty("MinDistance")
  private double minDistance;

  @JsonProperty("IsNEONow")
  private boolean neoNow;

  @JsonProperty("IsOnlineCapable")
  private boolean onlineCapable;

  @JsonProperty("IsOnlineNow")
  private boolean onlineNow;

  @JsonProperty("IsOpen")
  private boolean open;

  @JsonProperty("Phone")
  private String phone;

  @JsonProperty("ServiceHoursDescription")
  private ServiceHourDescription serviceHoursDescription;

  /**
   * The keys come only from the payload, so get on an absent key returns null, not false.
   */
  @JsonProperty("ServiceIsOpen")
  private Map<String, Boolean> serviceOpen;

  @JsonProperty("IsSpanish")
  private boolean spanish;

  @JsonProperty("StoreID")
  private String storeId;
}
