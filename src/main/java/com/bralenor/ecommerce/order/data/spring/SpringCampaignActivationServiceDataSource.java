/*
 * getCampaignMessage puts the market headers on a GET whose relative path comes from a template:
 * the promo code fills {promoCode}, and the customer and order ids become query parameters. The
 * answer body is parsed with Gson into a Campaign. Any exception is logged and turned into null.
 * The handler made in the constructor carries the request and the user agent.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.CampaignActivationServiceDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.loyalty.Campaign;

import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * The campaign activation service (SDKSetup: <api root>/campaigns-activations-service/): GET campaigns/{promoCode}
 * with the customer and the order answers the campaign's message for that order. Null when the request or the parse fails.
 */
@Slf4j
public class SpringCampaignActivationServiceDataSource extends CampaignActivationServiceDataSource {

    private final SpringRestTemplateHandler mHandler;

    public SpringCampaignActivationServiceDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public Campaign getCampaignMessage(Market market, Locale locale, String customerId, String orderId, String promoCode) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // For example, promo code WELCOME, customer c1 and order o1 give
        // campaigns/WELCOME?customerId=c1&orderId=o1; expand fills the template before encode
        // runs.
        String path = UriComponentsBuilder.newInstance().path("campaigns/{promoCode}")
                .queryParam("customerId", customerId).queryParam("orderId", orderId)
                .build().expand(promoCode).encode().toUriString();
        try {
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL(path), HttpMethod.GET,
                    new HttpEntity<String>(headers), String.class);
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), Campaign.class);
        } catch (Exception e) {
            LOGGER.warn("Campaign activation request failed.", e);
            // A refusal, a failed request and unreadable JSON all reach the caller as this same
            // null.
            return null;
        }
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
