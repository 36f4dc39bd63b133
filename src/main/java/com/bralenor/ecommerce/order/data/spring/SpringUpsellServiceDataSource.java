/*
 * Both public calls start their headers with the market data and end in postUpsell. postUpsell
 * sets JSON content, posts the order serialized by Gson to the given path and parses the body as
 * UpsellForOrder. The customer call first runs OAuthUtil.assertCustomersAuthorization on the
 * headers and sends nothing when that throws UnauthenticatedProcessException. Every failure in
 * postUpsell is logged and becomes null. The handler made in the constructor carries the requests
 * and the user agent.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.UpsellServiceDataSource;
import com.bralenor.ecommerce.order.exception.UnauthenticatedProcessException;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.upsell.OrderForUpsell;
import com.bralenor.ecommerce.order.models.upsell.UpsellForOrder;
import com.bralenor.ecommerce.order.util.OAuthUtil;

import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * The upsell service (SDKSetup: <api root>/upsell-service/): the order goes to POST guest, or with the signed-in
 * customer's token to POST customer (upsell from their past orders), and the answer is the upsell for it. Null when
 * the request or the parse fails, or the customer has no token.
 */
@Slf4j
public class SpringUpsellServiceDataSource extends UpsellServiceDataSource {

    private final SpringRestTemplateHandler mHandler;

    public SpringUpsellServiceDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public UpsellForOrder getGuestUpsell(Market market, Locale locale, OrderForUpsell orderForUpsell) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // A guest request goes to the guest path with no authorization step.
        return postUpsell("guest", headers, orderForUpsell);
    }

    @Override
    public UpsellForOrder getUpsellForHistoricalOrder(Market market, Locale locale, OrderForUpsell orderForUpsell,
                                                      AuthorizedCustomer auth) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        try {
            // This runs before postUpsell, so the headers are complete before they are sent; a
            // throw ends the call here with null.
            OAuthUtil.assertCustomersAuthorization(auth, headers);
        } catch (UnauthenticatedProcessException e) {
            LOGGER.warn("Upsell for a customer without a token.", e);
            return null;
        }
        return postUpsell("customer", headers, orderForUpsell);
    }

    /**
     * This sets the content type on the headers passed in, so each call builds its own
     * HttpHeaders.
     */
    private UpsellForOrder postUpsell(String path, HttpHeaders headers, OrderForUpsell orderForUpsell) {
        headers.setContentType(MediaType.APPLICATION_JSON);
        try {
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL(path), HttpMethod.POST,
                    new HttpEntity<>(Gsons.DEFAULT_GSON.toJson(orderForUpsell), headers), String.class);
            // Gson yields null for an empty body, which callers cannot tell apart from a failure.
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), UpsellForOrder.class);
        } catch (Exception e) {
            LOGGER.warn("Upsell request failed.", e);
            return null;
        }
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
