package com.bralenor.android.sdk.data.http.power;

import com.bralenor.factory.Factory;

import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

import java.util.Collections;

/**
 * The one Spring rest template the older app's ordering SDK data sources share (SDKSetup). Every
 * request carries the app's Power headers (Factory.appManager) through SpringHeaderInterceptor.
 * setupTimeoutRequestFactory gives it a read timeout for slow calls; setupStandardService puts the
 * standard one back (SDKSetup rebuilds the Power data source after either).
 */
public final class PowerRestClient {

    private static PowerRestClient instance;

    private RestTemplate restTemplate;

    private PowerRestClient() {
        setupStandardService();
    }

    public static synchronized PowerRestClient getInstance() {
        if (instance == null) {
            instance = new PowerRestClient();
        }
        return instance;
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    /** A new rest template with the default request factory and the Power headers. */
    public void setupStandardService() {
        restTemplate = createRestTemplate();
    }

    /** A new rest template whose requests give up reading after socketTimeout milliseconds. */
    public void setupTimeoutRequestFactory(int socketTimeout) {
        RestTemplate template = createRestTemplate();
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setReadTimeout(socketTimeout);
        template.setRequestFactory(requestFactory);
        restTemplate = template;
    }

    private static RestTemplate createRestTemplate() {
        RestTemplate template = new RestTemplate();
        template.setInterceptors(Collections.<ClientHttpRequestInterceptor>singletonList(
                new SpringHeaderInterceptor(Factory.appManager.getPowerHeaders())));
        return template;
    }
}
