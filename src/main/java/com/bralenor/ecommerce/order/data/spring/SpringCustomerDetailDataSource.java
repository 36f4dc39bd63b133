/*
 * getCustomerDetail asks for JSON and adds an Authorization header only for an AuthorizedCustomer
 * that holds a token, then sends a GET for the key. The body is parsed with Gson into a map of
 * CustomerDetail by name. Any exception is logged and gives null. Requests and the user agent go
 * through the handler made in the constructor.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.order.data.CustomerDetailDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.loyalty.CustomerDetail;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * The customer details service (SDKSetup: <api root>/customer-details-service/): GET customers/{key} answers the details
 * kept for the customer under their names (callers give the customer's e-mail as the key); a signed-in customer's token
 * goes along. Null when the request or the parse fails.
 */
@Slf4j
public class SpringCustomerDetailDataSource extends CustomerDetailDataSource {

    /**
     * The TypeToken keeps the generic type, so Gson builds CustomerDetail values rather than plain
     * maps.
     */
    private static final Type DETAIL_MAP = new TypeToken<Map<String, CustomerDetail>>() {
    }.getType();

    private final SpringRestTemplateHandler mHandler;

    public SpringCustomerDetailDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public Map<String, CustomerDetail> getCustomerDetail(String key, Customer customer) {
        HttpHeaders headers = new HttpHeaders();
        headers.setAccept(java.util.Collections.singletonList(MediaType.APPLICATION_JSON));
        // Guests, and signed-in customers without a token, are asked for without this header. For
        // example, type Bearer and token abc give "Bearer abc".
        if (customer instanceof AuthorizedCustomer && ((AuthorizedCustomer) customer).getOauthToken() != null) {
            headers.set("Authorization", ((AuthorizedCustomer) customer).getOauthToken().getType() + " "
                    + ((AuthorizedCustomer) customer).getOauthToken().getAccessToken());
        }
        try {
            // RestTemplate fills the {key} placeholder from the last argument and encodes it, for
            // example an e-mail address, for the path.
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL("customers/{key}"), HttpMethod.GET,
                    new HttpEntity<String>(headers), String.class, key);
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), DETAIL_MAP);
        } catch (Exception e) {
            LOGGER.warn("Customer detail request failed.", e);
            return null;
        }
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
