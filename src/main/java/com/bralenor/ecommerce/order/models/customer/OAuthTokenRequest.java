/*
 * Bundles a client id, an optional secret, a token and its scopes as an OAuthRequest, built
 * through either constructor.
 */
package com.bralenor.ecommerce.order.models.customer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class OAuthTokenRequest implements OAuthRequest {
    private String clientId;
    private String clientSecret;
    private OAuthToken token;
    private List<String> scopes;

    /**
     * Delegates to the all-args constructor with clientSecret set to null.
     */
    public OAuthTokenRequest(String clientId, OAuthToken token, List<String> scopes) {
        this(clientId, null, token, scopes);
    }
}
