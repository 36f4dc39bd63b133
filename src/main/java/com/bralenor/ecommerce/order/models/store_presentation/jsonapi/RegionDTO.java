package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.store_presentation.Region;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.e;
import com.github.jasminb.jsonapi.annotations.g;
import com.github.jasminb.jsonapi.d;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@g("regions")
public class RegionDTO extends JsonApiBaseDTO implements Region {

  /**
   * Fields without JsonProperty take their JSON names from the field names, unlike the capitalised
   * store keys.
   */
  private String abbreviation;

  /**
   * Holds the links of the sites relationship, kept apart from the resolved sites themselves.
   */
  @e("sites")
  private d relatedLinks;

  /**
   * Resolved sites from the payload; this may be empty when only links are sent.
   */
  @com.github.jasminb.jsonapi.annotations.d("sites")
  private Collection<SiteDTO> sites;
}
