/*
 * JSON:API "regions" resource implementing Region. Lombok getters expose the abbreviation, and the
 * sites relationship and its links are kept so callers can go from a region to its sites.
 */
package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.store_presentation.Region;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.RelationshipLinks;
import com.github.jasminb.jsonapi.annotations.Type;
import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.annotations.Relationship;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("regions")
public class RegionDTO extends JsonApiBaseDTO implements Region {

  private String abbreviation;

  @RelationshipLinks("sites")
  private Links relatedLinks;

  /**
   * The JSON:API converter resolves these sites, and relatedLinks holds the links of the same
   * "sites" relationship.
   */
  @Relationship("sites")
  private Collection<SiteDTO> sites;
}
