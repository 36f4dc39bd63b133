/*
 * Deserialization target for a JSON:API "deliveryBuildings" resource. It implements
 * DeliveryBuilding through Lombok getters for the Address and Stores attributes, and unknown
 * attributes are ignored.
 */
package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.store_presentation.DeliveryBuilding;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Type("deliveryBuildings")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryBuildingDTO extends JsonApiBaseDTO implements DeliveryBuilding {

  @JsonProperty("Address")
  private CampusBaseAddressDTO address;

  @JsonProperty("Stores")
  private List<CampusBaseStoreDTO> stores;
}
