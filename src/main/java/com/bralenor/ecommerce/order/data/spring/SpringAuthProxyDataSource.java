/*
 * Both public token calls build a form body of OAuth fields and pass it to doGetOauthToken. That
 * method adds the market headers, the form and JSON media types and, on sign-in only, the captcha
 * header, then posts to the proxy's login path. A successful body is parsed with Gson into an
 * OAuthTokenDTO and returned as the token. Refusals are sorted first by status, then by the error
 * field of the refusal body. One SpringRestTemplateHandler, made in the constructor around the
 * given RestTemplate, carries every request and the user agent.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.AuthProxyDataSource;
import com.bralenor.ecommerce.order.exception.AccountLockedException;
import com.bralenor.ecommerce.order.exception.InvalidCaptchaException;
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException;
import com.bralenor.ecommerce.order.exception.ProxyAuthFailureException;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.models.dto.OAuthTokenDTO;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * The sign-in proxy (SDKSetup: <auth proxy root>/auth-proxy-service/): the OAuth password and refresh grants posted
 * to its "login" with the customer's reCAPTCHA token in the X-DPZ-CAPTCHA header. Its refusals carry an OAuth error:
 * "account_locked" and "invalid_captcha" become the SDK's AccountLockedException and InvalidCaptchaException; any
 * other refusal (4xx) is a ProxyAuthFailureException, on which the customer manager signs in through the OAuth
 * service itself; a failure of the service (5xx, no answer) is an OAuthRequestFailureException.
 */
@Slf4j
public class SpringAuthProxyDataSource extends AuthProxyDataSource {

    /**
     * Set only when a captcha is given, which the refresh grant never does.
     */
    private static final String CAPTCHA_HEADER = "X-DPZ-CAPTCHA";
    private static final String PARAMETER_GRANT_TYPE = "grant_type";
    /**
     * These are values of the refusal body's error field, compared exactly and case-sensitively.
     */
    private static final String ERROR_ACCOUNT_LOCKED = "account_locked";
    private static final String ERROR_INVALID_CAPTCHA = "invalid_captcha";

    private final SpringRestTemplateHandler mHandler;

    public SpringAuthProxyDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public OAuthToken getOAuthToken(OAuthCredentialsRequest request, Market market, Locale locale, String captcha)
            throws InvalidCaptchaException, AccountLockedException, OAuthRequestFailureException,
            ProxyAuthFailureException {
        // This is the password grant; the client secret goes in only when non-empty, so a client
        // without one sends no secret field.
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("username", request.getUsername());
        body.add("password", request.getPassword());
        body.add("scope", stringifyScopes(request.getScopes()));
        body.add("client_id", request.getClientId());
        body.add(PARAMETER_GRANT_TYPE, "password");
        if (StringUtil.isNotEmpty(request.getClientSecret())) {
            body.add("client_secret", request.getClientSecret());
        }
        return doGetOauthToken(body, market, locale, captcha);
    }

    @Override
    public OAuthToken refreshOauthProxyToken(OAuthTokenRequest request, Market market, Locale locale)
            throws UnauthenticatedProcessException, InvalidCaptchaException, AccountLockedException,
            OAuthRequestFailureException, ProxyAuthFailureException {
        String refreshToken = request.getToken().getRefreshToken();
        // A missing refresh token fails here, before any request, as
        // UnauthenticatedProcessException rather than a proxy error.
        if (StringUtil.isEmpty(refreshToken)) {
            throw new UnauthenticatedProcessException("The received OAuth token is empty.");
        }
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("refresh_token", refreshToken);
        body.add("scope", stringifyScopes(request.getScopes()));
        body.add("client_id", request.getClientId());
        body.add(PARAMETER_GRANT_TYPE, "refresh_token");
        if (StringUtil.isNotEmpty(request.getClientSecret())) {
            body.add("client_secret", request.getClientSecret());
        }
        return doGetOauthToken(body, market, locale, null);
    }

    private OAuthToken doGetOauthToken(MultiValueMap<String, String> body, Market market, Locale locale, String captcha)
            throws InvalidCaptchaException, AccountLockedException, OAuthRequestFailureException,
            ProxyAuthFailureException {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // With a MultiValueMap body and this content type, Spring writes the body form-encoded;
        // JSON is asked for in return.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        if (captcha != null) {
            headers.set(CAPTCHA_HEADER, captcha);
        }
        try {
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL("login"), HttpMethod.POST,
                    new HttpEntity<>(body, headers), String.class);
            // Gson yields null for a null or empty body, so a success without a body returns null;
            // malformed JSON throws and ends in the last catch as OAuthRequestFailureException.
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), OAuthTokenDTO.class);
        } catch (HttpStatusCodeException e) {
            // For example, a 503 becomes OAuthRequestFailureException, while a 400 or 401 has its
            // body read for an OAuth error.
            if (e.getStatusCode().value() >= 500) {
                LOGGER.warn("Auth proxy error: {}", e.getStatusCode(), e);
                throw new OAuthRequestFailureException("Auth proxy error.", e);
            }
            String error = null;
            // A refusal body that is empty or not JSON leaves error null, so the refusal falls
            // through to ProxyAuthFailureException.
            try {
                OAuthTokenDTO refusal = Gsons.DEFAULT_GSON.fromJson(e.getResponseBodyAsString(), OAuthTokenDTO.class);
                error = refusal == null ? null : refusal.getError();
            } catch (RuntimeException parseFailure) {
                LOGGER.debug("Auth proxy refusal without an OAuth error body.", parseFailure);
            }
            // For example, a 400 with {"error":"account_locked"} gives AccountLockedException, and
            // {"error":"invalid_grant"} gives ProxyAuthFailureException.
            if (ERROR_ACCOUNT_LOCKED.equals(error)) {
                throw new AccountLockedException();
            }
            if (ERROR_INVALID_CAPTCHA.equals(error)) {
                throw new InvalidCaptchaException();
            }
            throw new ProxyAuthFailureException();
        } catch (Exception e) {
            LOGGER.warn("Auth proxy request failed.", e);
            throw new OAuthRequestFailureException("Auth proxy request failed.", e);
        }
    }

    /** Scopes go out as one space-separated value, as to the OAuth service. */
    private String stringifyScopes(List<String> scopes) {
        return StringUtil.join(scopes, ' ');
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
