package com.bralenor.mobile.sdk.data;

import com.bralenor.ecommerce.order.exception.customer.InvalidCredentialsException;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;

/**
 * This provides the functions necessary to fetch and refresh OAuth tokens.
 */
public abstract class OAuthDataSource extends HttpDataSource {

  /**
   * Both fields are fixed at construction; changing credentials requires a new data source.
   */
  private final String mClientId;
  private final String mClientKey;

  /**
   * Construct with a base url.
   *
   * @param rootUrl The base URL for API calls.
   */
  public OAuthDataSource(String rootUrl, String clientId, String clientKey) {
    super(rootUrl);
    mClientId = clientId;
    // May be null; DominosApplication always passes null for the key.
    mClientKey = clientKey;
  }

  public String getClientId() {
    return mClientId;
  }

  public String getClientKey() {
    return mClientKey;
  }

  /**
   * This implementation should call the necessary API.
   *
   * @param userName The name of the user.
   * @param pass     The password of the user.
   * @param scope    Scope of the tokens.
   * @return Token for accessing API.
   * @throws com.bralenor.mobile.sdk.exception.customer.InvalidCredentialsException
   */
  public abstract OAuthToken getOAuthToken(String userName, String pass, String scope) throws InvalidCredentialsException;

  /**
   * This implementation should call the necessary API.
   *
   * @param oldToken     The old OAuth token.
   * @param refreshToken The token used to validate the request.
   * @return New token for accessing API.
   */
  public abstract OAuthToken refreshOauthToken(OAuthToken oldToken, String refreshToken);
}
