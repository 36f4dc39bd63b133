package com.bralenor.ecommerce.order.models.customer;

import java.util.List;

/**
 * A request to the OAuth service: the client it is made for and the scopes it asks.
 */
public interface OAuthRequest {

    String getClientId();

    String getClientSecret();

    List<String> getScopes();
}
