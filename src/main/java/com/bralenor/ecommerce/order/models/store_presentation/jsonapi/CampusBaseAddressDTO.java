package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import lombok.Getter;
import lombok.Setter;

/**
 * A campus address of the store presentation service (a delivery building's "Address"); a resource type of the
 * campus converter like the other DTOs, so its keys are mapped the same way.
 */
@Getter
@Setter
@Type("Addresses")
@JsonIgnoreProperties(ignoreUnknown = true)
public class CampusBaseAddressDTO extends JsonApiBaseDTO {
  @JsonProperty("Street")
  private String street;
  @JsonProperty("City")
  private String city;
  @JsonProperty("Region")
  private String region;
  @JsonProperty("PostalCode")
  private String postalCode;
  @JsonProperty("BuildingID")
  private String buildingId;
  @JsonProperty("CampusID")
  private String campusId;
}
