package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;

import java.util.Locale;

/**
 * The type OAuth data source.
 * <p>
 * This data source specifies the base methods for obtaining and refreshing OAuth tokens.
 */
public abstract class OAuthDataSource extends HttpDataSource {

    /**
     * Instantiates a new O auth data source.
     *
     * @param rootURL the base URL to configure the api to
     */
    public OAuthDataSource(String rootURL) {
        // Stores rootURL as the base for token requests. The token, auth-code and refresh calls
        // all build their URLs from this root through getURL, so a null root only fails when the
        // first of those calls is made. Implementations declare UnauthenticatedProcessException
        // and OAuthRequestFailureException as checked exceptions for token failures, and callers
        // have to handle both when getting or refreshing a token. exchangeAuthCode returns the
        // token as a raw String, unlike the other two methods, and takes no market or locale, so
        // it sets no market headers.
        super(rootURL);
    }

    /**
     * Gets the access token
     *
     * @param credentialsRequest the credentials
     * @param market             the market of the store you want to query
     * @param locale             the locale to apply to the request
     * @return the access token
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws OAuthRequestFailureException    the o auth request failure exception
     */
    public abstract OAuthToken getOAuthToken(OAuthCredentialsRequest credentialsRequest, Market market, Locale locale)
            throws UnauthenticatedProcessException, OAuthRequestFailureException;

    /**
     * Use the auth code included in the redirect URI query to get a new full oauth token
     * This method is for the authorization code grant
     *
     * @param authCode    the code passed on the redirect url query
     * @param redirectUri the redirect uri used in the auth request
     * @param clientId    optional client id parameter needed on occasion
     * @return a full OAuth token string
     * @throws OAuthRequestFailureException if the code fails or is invalid
     */

    public abstract String exchangeAuthCode(String authCode, String redirectUri, String clientId) throws OAuthRequestFailureException;

    /**
     * Refresh oauth token
     *
     * @param tokenRequest the oauth token request
     * @param market       the market of the store you want to query
     * @param locale       the custom locale to be as a header
     * @return the oauth token
     * @throws UnauthenticatedProcessException the unauthenticated process exception
     * @throws OAuthRequestFailureException    the o auth request failure exception
     */
    public abstract OAuthToken refreshOauthToken(OAuthTokenRequest tokenRequest, Market market, Locale locale)
            throws UnauthenticatedProcessException, OAuthRequestFailureException;

}
