package com.bralenor.ecommerce.order.models.store_presentation.jsonapi;

import com.github.jasminb.jsonapi.annotations.Id;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Base of the store presentation service's JSON:API resources: the resource id.
 */
@Getter
@Setter
public abstract class JsonApiBaseDTO implements Serializable {
  @Id
  private String id;
  private String name;
}
