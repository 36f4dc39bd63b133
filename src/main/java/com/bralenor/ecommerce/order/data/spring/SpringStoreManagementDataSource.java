/*
 * Looks up store information for a phone number with a GET to storesInfo. RestTemplate maps the
 * reply straight to StoreInfo instead of this code parsing a string with Gson. Failures are logged
 * and return null.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.StoreManagementDataSource;
import com.bralenor.ecommerce.order.models.store.StoreInfo;

import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

@Slf4j
public class SpringStoreManagementDataSource extends StoreManagementDataSource {

    private final SpringRestTemplateHandler mSpringRestTemplateHandler;

    public SpringStoreManagementDataSource(RestTemplate restTemplate, String baseURL) {
        super(baseURL);

        mSpringRestTemplateHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public StoreInfo getStoreInfoByPhone(Market market, Locale locale, String phoneNumber) {
        HttpHeaders httpHeaders = new HttpHeaders();
        addMarketToHeader(httpHeaders, market, locale);

        HttpEntity<Void> requestEntity = new HttpEntity<>(httpHeaders);

        try {
            // {phone} is a URI template variable that RestTemplate fills from phoneNumber and
            // encodes into the query string.
            HttpEntity<StoreInfo> response = mSpringRestTemplateHandler.getRestTemplate().exchange(
                    getURL("storesInfo?phone={phone}"),
                    HttpMethod.GET,
                    requestEntity,
                    StoreInfo.class,
                    phoneNumber);

            // The body was converted by one of the template's message converters, such as the Gson
            // converter the handler adds when none is present.
            return response.getBody();
        } catch (Exception ex) {
            LOGGER.warn("Stores Info failed.", ex);
        }

        return null;
    }

    @Override
    public void setUserAgent(String userAgent) {
        mSpringRestTemplateHandler.setUserAgent(userAgent);
    }
}
