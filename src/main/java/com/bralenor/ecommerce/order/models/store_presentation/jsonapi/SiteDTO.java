/*
 * JSON:API "sites" resource implementing Site. Lombok getters cover the common name, location type
 * and region id, and the buildings relationship plus its links lead down from a site to its
 * buildings.
 */
package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.store_presentation.Site;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.RelationshipLinks;
import com.github.jasminb.jsonapi.annotations.Type;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("sites")
public class SiteDTO extends JsonApiBaseDTO implements Site {

  @Relationship("buildings")
  private Collection<BuildingDTO> buildings;

  private String commonName;

  private String locationType;

  /**
   * regionId is a plain attribute string, not a relationship back to RegionDTO.
   */
  private String regionId;

  /**
   * Holds the links of the "buildings" relationship, which pairs with the buildings collection
   * above.
   */
  @RelationshipLinks("buildings")
  private com.github.jasminb.jsonapi.Links relatedLinks;
}
