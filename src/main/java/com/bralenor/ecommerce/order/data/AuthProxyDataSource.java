/*
 * Abstract HTTP-backed source that gets OAuth tokens through an auth proxy, with the base URL
 * handed to HttpDataSource. getOAuthToken trades credentials, market, locale and a captcha value
 * for a token, and refreshOauthProxyToken trades a refresh-token request for a new token.
 * Subclasses supply the transport, and DataProvider holds the instance the SDK uses.
 */
package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.exception.AccountLockedException;
import com.bralenor.ecommerce.order.exception.InvalidCaptchaException;
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException;
import com.bralenor.ecommerce.order.exception.ProxyAuthFailureException;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;

import java.util.Locale;

public abstract class AuthProxyDataSource extends HttpDataSource {

    public AuthProxyDataSource(String baseUrl) {
        super(baseUrl);
    }

    public abstract OAuthToken getOAuthToken(OAuthCredentialsRequest credentialsRequest,
                                             Market market, Locale locale, String captcha)
            throws InvalidCaptchaException, AccountLockedException, OAuthRequestFailureException,
            ProxyAuthFailureException;

    /**
     * Unlike getOAuthToken, this also declares UnauthenticatedProcessException, so callers that
     * refresh a token must handle that case as well as the captcha, lockout, request and proxy
     * failures.
     */
    public abstract OAuthToken refreshOauthProxyToken(OAuthTokenRequest refreshTokenRequest,
                                                      Market market, Locale locale)
            throws UnauthenticatedProcessException, InvalidCaptchaException, AccountLockedException,
            OAuthRequestFailureException, ProxyAuthFailureException;
}
