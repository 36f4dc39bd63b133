/*
 * Obtains OAuth tokens from a remote token endpoint through a Spring RestTemplate. The password
 * grant (getOAuthToken) and the refresh grant (refreshOauthToken) each build a form body and pass
 * it to doGetOauthToken. That method posts the body to the token.oauth2 path, parses the JSON
 * reply and maps failures to UnauthenticatedProcessException or OAuthRequestFailureException.
 * exchangeAuthCode runs on its own: it sends the authorization-code grant with Basic client
 * credentials and returns the raw reply. All requests share one SpringRestTemplateHandler, which
 * setUserAgent also configures.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.OAuthDataSource;
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.customer.OAuthTokenRequest;
import com.bralenor.ecommerce.order.models.dto.OAuthTokenDTO;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Base64;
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
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of {@link OAuthDataSource} using {@link RestTemplate}.
 */
@Slf4j
public class SpringOAuthDataSource extends OAuthDataSource {

    /**
     * Holds the RestTemplate for every request here; the handler's constructor rejects a null
     * template with SDKConfigurationException and adds any missing String, form or Gson converter.
     */
    private final SpringRestTemplateHandler mHandler;

    private static final String ERROR_MESSAGE_OAUTH_GENERIC = "OAuth Service error.";

    private static final String PARAMETER_GRANT_TYPE = "grant_type";

    public SpringOAuthDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    /**
     * Shared request for the password and refresh grants: the caller fills the body, and only
     * market headers and the Accept header are added here.
     */
    private OAuthToken doGetOauthToken(MultiValueMap<String, String> body, Market market, Locale locale)
            throws UnauthenticatedProcessException, OAuthRequestFailureException {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        headers.setAccept(Collections.singletonList(MediaType.parseMediaType("application/x-www-form-urlencoded")));
        HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity<>(body, headers);

        try {
            HttpEntity<String> responseEntity = getRestTemplate().exchange(
                    getURL("token.oauth2"),
                    HttpMethod.POST,
                    requestEntity,
                    String.class);
            LOGGER.debug("OAuth Token: {}", "[redacted]");

            // The reply body is parsed as OAuthTokenDTO and returned as the OAuthToken.
            return Gsons.DEFAULT_GSON.fromJson(responseEntity.getBody(), OAuthTokenDTO.class);
        } catch (HttpStatusCodeException e) {
            LOGGER.error("OAuth Service error: {} {}", e.getStatusCode(), e.getMessage(), e);
            // A 400 or 401 means the credentials or refresh token were rejected and becomes
            // UnauthenticatedProcessException; any other status becomes
            // OAuthRequestFailureException. Exceptions thrown inside this catch block leave the
            // method directly and are not caught by the later catch (Exception) clause.
            switch (e.getStatusCode()) {
                case BAD_REQUEST:
                case UNAUTHORIZED:
                    String serverErrorString = e.getResponseBodyAsString();
                    // With no error body there is nothing to parse, so the HTTP exception itself
                    // is wrapped.
                    if (StringUtil.isEmpty(serverErrorString)) {
                        throw new UnauthenticatedProcessException(e);
                    }
                    try {
                        // The error reply is read with the token DTO for its error fields, and the
                        // message joins error and description with a comma, e.g. invalid_grant and
                        // Bad credentials give "invalid_grant, Bad credentials". A body Gson
                        // cannot parse falls back to wrapping the HTTP exception.
                        OAuthTokenDTO serverOAuthError = Gsons.DEFAULT_GSON.fromJson(serverErrorString, OAuthTokenDTO.class);
                        throw new UnauthenticatedProcessException(serverOAuthError.getError() + ", " + serverOAuthError.getErrorDescription());
                    } catch (IllegalStateException | JsonSyntaxException deserializeException) {
                        throw new UnauthenticatedProcessException(e);
                    }
                default:
                    throw new OAuthRequestFailureException(ERROR_MESSAGE_OAUTH_GENERIC, e);
            }
        } catch (ResourceAccessException e) {
            // ResourceAccessException covers I/O failures such as timeouts or refused connections,
            // reported as a request failure rather than an authentication failure.
            LOGGER.info("OAuth Service timed out.", e);
            throw new OAuthRequestFailureException("OAuth Service timed out.", e);
        } catch (Exception e) {
            // Anything else, including a Gson failure on a successful reply, becomes
            // OAuthRequestFailureException.
            LOGGER.warn(ERROR_MESSAGE_OAUTH_GENERIC, e);
            throw new OAuthRequestFailureException(ERROR_MESSAGE_OAUTH_GENERIC, e);
        }
    }

    private RestTemplate getRestTemplate() {
        return mHandler.getRestTemplate();
    }

    /**
     * Scopes go out as one value, joined by StringUtil.join with a single space.
     */
    private String stringifyScopes(List<String> scopes) {
        return StringUtil.join(scopes, ' ');
    }

    /**
     * Authorization-code grant: the client id and secret travel in a Basic Authorization header as
     * Base64 of id:secret (id and secret give aWQ6c2VjcmV0), so the form body holds only
     * grant_type and code. The reply is returned unparsed.
     */
    @Override
    public String exchangeAuthCode(String code, String clientId, String clientSecret)
            throws OAuthRequestFailureException {
        MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        params.set(PARAMETER_GRANT_TYPE, "authorization_code");
        params.set("code", code);

        byte[] clientIdAndSecretBytes = (clientId + ":" + clientSecret).getBytes();
        String clientIdAndSecretBase64 = Base64.getEncoder().encodeToString(clientIdAndSecretBytes);

        HttpHeaders headers = new HttpHeaders();
        headers.add("Authorization", "Basic " + clientIdAndSecretBase64);
        headers.add("Cache-Control", "no-cache");
        headers.set("Content-Type", "application/x-www-form-urlencoded");
        HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity<>(params, headers);

        try {
            String url = getURL("token.oauth2");
            HttpEntity<String> response = getRestTemplate().postForEntity(
                    url,
                    requestEntity,
                    String.class);

            return response.getBody();

        } catch (HttpStatusCodeException ex) {
            String error = "HttpStatusCodeException exchanging authorization code for token: " + ex.getMessage() + " body: " + ex.getResponseBodyAsString();
            LOGGER.warn(error, ex);
            throw new OAuthRequestFailureException(error, ex);

        } catch (Exception ex) {
            String error = "Error exchanging authorization code for token: " + ex.getMessage();
            LOGGER.warn(error, ex);
            throw new OAuthRequestFailureException(error, ex);
        }
    }

    /**
     * Password grant: username, password, scopes, client_id and validator_id are sent with
     * grant_type password.
     */
    @Override
    public OAuthToken getOAuthToken(OAuthCredentialsRequest request, Market market, Locale locale)
            throws UnauthenticatedProcessException, OAuthRequestFailureException {
        LOGGER.debug("getOAuthToken({})", request.toString());

        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("username", request.getUsername());
        body.add("password", request.getPassword());
        body.add("scope", stringifyScopes(request.getScopes()));
        body.add("client_id", request.getClientId());
        body.add("validator_id", request.getValidatorId());
        body.add(PARAMETER_GRANT_TYPE, "password");

        // client_secret is optional and is left out of the body when StringUtil.isNotEmpty reports
        // it empty.
        String clientSecret = request.getClientSecret();
        if (StringUtil.isNotEmpty(clientSecret)) {
            body.add("client_secret", clientSecret);
        }


        return doGetOauthToken(body, market, locale);
    }

    @Override
    public OAuthToken refreshOauthToken(OAuthTokenRequest request, Market market, Locale locale)
            throws UnauthenticatedProcessException, OAuthRequestFailureException {
        LOGGER.debug("refreshOauthToken()");

        // A refresh needs the stored token's refresh token; an empty one fails here before any
        // network call.
        String refreshToken = request.getToken().getRefreshToken();
        if (StringUtil.isEmpty(refreshToken)) {
            throw new UnauthenticatedProcessException("The received OAuth token is empty.");
        }

        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("refresh_token", refreshToken);
        body.add("scope", stringifyScopes(request.getScopes()));
        body.add("client_id", request.getClientId());
        body.add(PARAMETER_GRANT_TYPE, "refresh_token");

        String clientSecret = request.getClientSecret();
        if (StringUtil.isNotEmpty(clientSecret)) {
            body.add("client_secret", clientSecret);
        }


        return doGetOauthToken(body, market, locale);
    }

    /**
     * Replaces any earlier UserAgentInterceptor on the template; an empty value leaves the
     * template unchanged.
     */
    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
