/*
 * Adds the OAuth error keys, written in lower snake case, to OAuthToken's fields, so one parsed
 * answer can hold an error and its description next to the token fields.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.customer.OAuthToken;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Error answer of the OAuth service.
 */
@Getter
@Setter
public class OAuthTokenDTO extends OAuthToken implements Serializable {
  @SerializedName("error")
  private String error;
  @SerializedName("error_description")
  private String errorDescription;
}
