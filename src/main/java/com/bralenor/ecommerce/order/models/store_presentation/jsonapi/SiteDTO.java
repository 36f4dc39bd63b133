package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.bralenor.ecommerce.order.models.store_presentation.Site;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.d;
import com.github.jasminb.jsonapi.annotations.e;
import com.github.jasminb.jsonapi.annotations.g;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@g("sites")
public class SiteDTO extends JsonApiBaseDTO implements Site {

  /**
   * Buildings for this site, resolved through the JSON:API buildings relationship.
   */
  @d("buildings")
  private Collection<BuildingDTO> buildings;

  private String commonName;

  private String locationType;

  private String regionId;

  /**
   * Links of the buildings relationship, kept beside the resolved collection.
   */
  @e("buildings")
  private com.github.jasminb.jsonapi.d relatedLinks;
}
