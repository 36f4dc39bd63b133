/*
 * Builds the OAuth requests used to sign a customer in and to refresh a session, and keeps the
 * refresh token in app preferences. A sign-in with username and password asks for the full scope
 * list. A refresh request sends the stored token with a smaller list of scopes, all of which are
 * in the full list. isCustomerAuthorized checks the session's customer against a single scope.
 */
package com.bralenor.utils;

import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;

import java.util.Arrays;
import java.util.List;

public class OAuthUtil {

    /**
     * The same client id is sent on both the credentials request and the token request.
     */
    private static final String CLIENT_ID_REMEMBERED = "Android-rm";

    /**
     * Thirteen scopes are requested on a username and password sign-in.
     */
    private static final List<String> FULL_SCOPE_LIST = Arrays.asList("customer:card:read",
            "customer:profile:read:extended",
            "customer:orderHistory:read",
            "customer:card:update",
            "customer:profile:read:basic",
            "customer:loyalty:read",
            "customer:orderHistory:update",
            "customer:card:create",
            "customer:loyaltyHistory:read",
            "order:place:cardOnFile",
            "customer:card:delete",
            "customer:orderHistory:create",
            "customer:profile:update");

    /**
     * These five scopes are a subset of FULL_SCOPE_LIST, so a refreshed session gets narrower
     * access than a fresh sign-in.
     */
    private static final List<String> REMEMBERED_SCOPE_LIST =
            Arrays.asList("customer:card:read",
                    "customer:orderHistory:read",
                    "order:place:cardOnFile",
                    "customer:profile:read:basic",
                    "customer:loyalty:read");
    private OAuthUtil() {

    }

    public static OAuthCredentialsRequest createOAuthCredentialsRequest(String username, String password) {
        return new OAuthCredentialsRequest(CLIENT_ID_REMEMBERED, username, password, FULL_SCOPE_LIST);
    }

    public static OAuthTokenRequest createOAuthTokenRequest(OAuthToken oAuthToken) {
        return new OAuthTokenRequest(CLIENT_ID_REMEMBERED, oAuthToken, REMEMBERED_SCOPE_LIST);
    }

    /**
     * Returns null when nothing usable is stored. Otherwise it wraps the stored string as the
     * refresh token of a new OAuthToken, with every other field unset.
     */
    public static OAuthToken getRefreshOAuthToken() {
        String oAuthToken = PreferenceProvider.getPreferencesHelper().getOAuthToken();

        if (StringUtil.isBlank(oAuthToken)) return null;

        OAuthToken oAuthTokenObj = new OAuthToken();
        oAuthTokenObj.setRefreshToken(oAuthToken);

        return oAuthTokenObj;
    }

    public static boolean isCustomerAuthorized(OAuthScope authScope, Session session) {

        // An instanceof test is false for null as well, so a session with no customer, or with one
        // who is not authorized, gives false.
        if (!(CustomerAgent.getCustomer(session) instanceof AuthorizedCustomer)) return false;

        AuthorizedCustomer authorizedCustomer =
                (AuthorizedCustomer) CustomerAgent.getCustomer(session);

        if (authorizedCustomer.getOauthToken() == null ||
                StringUtil.isBlank(authorizedCustomer.getOauthToken().getAccessToken())) return false;


        // Matching ignores case. An empty scope list gives false.
        for (String scope : authorizedCustomer.getAuthorizationScope()) {
            if (authScope.getName().equalsIgnoreCase(scope)) {
                return true;
            }

        }

        return false;
    }

    /**
     * A null token or a blank refresh token stores an empty string, which overwrites any token
     * saved before.
     */
    public static void setRefreshOAuthToken(OAuthToken oAuthToken) {

        String refreshToken = "";
        if (oAuthToken != null && StringUtil.isNotBlank(oAuthToken.getRefreshToken())) {

            refreshToken = oAuthToken.getRefreshToken();
        }
        PreferenceProvider.getPreferencesHelper().setOAuthToken(refreshToken);

    }

}
