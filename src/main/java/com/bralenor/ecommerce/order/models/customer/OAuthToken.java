/*
 * Models an OAuth 2.0 token response, with Gson mapping its snake_case keys onto camelCase fields.
 * toString hides both token strings.
 */
package com.bralenor.ecommerce.order.models.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;


/**
 * Structure of an OAuth2.0 token for a given customer.
 */
@Getter
@Setter
public class OAuthToken implements Serializable {
    @SerializedName("token_type")
    private String type;
    /**
     * Lifetime in seconds, as in the OAuth 2.0 expires_in field; a missing key leaves it 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("access_token")
    private String accessToken;

    /**
     * The fields are joined in one builder.
     */
    @Override
    public String toString() {
        // When set, each token prints as "****"; when absent, it prints as null. Logging the
        // object therefore shows whether a token exists but never its value, while type and
        // expiresIn print as they are.
        return new StringBuilder()
                .append("OAuthToken{")
                .append("type='")
                .append(type)
                .append("', expiresIn=")
                .append(expiresIn)
                .append(", refreshToken='")
                .append(refreshToken == null ? null : "****")
                .append("', accessToken='")
                .append(accessToken == null ? null : "****")
                .append("'}")
                .toString();
    }
}
