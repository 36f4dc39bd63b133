/*
 * Carries the fields of a password-grant sign-in and supplies its client and scopes through
 * OAuthRequest.
 */
package com.bralenor.ecommerce.order.models.customer;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Sign-in with user name and password (the OAuth password grant).
 */
@Getter
@Setter
public class OAuthCredentialsRequest implements Serializable, OAuthRequest {
  private String clientId;
  private String clientSecret;
  private String username;
  private String password;
  private String validatorId;
  private List<String> scopes;

  public OAuthCredentialsRequest() {
  }

  /**
   * Leaves clientSecret and validatorId null; they can be set later through the setters.
   */
  public OAuthCredentialsRequest(String clientId, String username, String password, List<String> scopes) {
    this.clientId = clientId;
    this.username = username;
    this.password = password;
    this.scopes = scopes;
  }
}
