/*
 * Jackson and the JSON:API converter read this as the "buildings" resource, dropping unknown
 * attributes, with the id coming from JsonApiBaseDTO. As a Building, it answers whether its
 * coordinates are set.
 */
package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.store_presentation.Building;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Type;

import lombok.Getter;
import lombok.Setter;

/**
 * A building of a campus site, as the store presentation service sends it.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("buildings")
public class BuildingDTO extends JsonApiBaseDTO implements Building {
  private String city;
  private String streetNumber;
  private String streetName;
  private String postalCode;
  private double latitude;
  private double longitude;
  private boolean room;
  private String storeId;
  private String name;
  private String instructions;
  private String siteId;

  @Override
  public boolean isValidCoordinates() {
    // Valid unless both coordinates are exactly 0, the primitive default when they are absent;
    // e.g. 0 and 12.5 count as valid.
    return latitude != 0 || longitude != 0;
  }
}
