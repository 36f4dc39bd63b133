package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;

import org.springframework.http.HttpHeaders;

/**
 * OAuth helpers of the ordering SDK's REST calls.
 */
public final class OAuthUtil {

    private OAuthUtil() {
    }

    /**
     * Puts the customer's access token into the request's Authorization header.
     *
     * @throws UnauthenticatedProcessException when the customer holds no access token
     */
    public static void assertCustomersAuthorization(AuthorizedCustomer customer, HttpHeaders headers)
            throws UnauthenticatedProcessException {
        OAuthToken token = customer == null ? null : customer.getOauthToken();
        if (token == null || StringUtil.isBlank(token.getAccessToken())) {
            throw new UnauthenticatedProcessException("The customer has no access token");
        }
        String type = StringUtil.isBlank(token.getType()) ? "Bearer" : token.getType();
        headers.set("Authorization", type + " " + token.getAccessToken());
    }
}
