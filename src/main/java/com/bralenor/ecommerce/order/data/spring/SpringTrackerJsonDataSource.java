/*
 * Serves the same order tracking lookups as the XML tracker, by store and order key or by phone,
 * but against JSON endpoints. Each lookup builds a relative path with UriComponentsBuilder, sends
 * a GET with market headers, and maps the body with TRACKER_STATUS_GSON. Any failure in the
 * request or the mapping is logged at warn level and the lookup returns null.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.TrackerDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.tracker.TrackerResult;

import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Slf4j
public class SpringTrackerJsonDataSource extends TrackerDataSource {

	/**
	 * Holds the RestTemplate and the user agent passed to setUserAgent.
	 */
	private final SpringRestTemplateHandler mSpringRestTemplateHandler;

	public SpringTrackerJsonDataSource(RestTemplate restTemplate, String baseUrl) {
		super(baseUrl);
		mSpringRestTemplateHandler = new SpringRestTemplateHandler(restTemplate);
	}

	private RestTemplate getRestTemplate() {
		return mSpringRestTemplateHandler.getRestTemplate();
	}

	/**
	 * Maps the JSON body with TRACKER_STATUS_GSON. Both callers run it inside their try blocks, so
	 * a malformed body gives null.
	 */
	private TrackerResult getTrackerResult(String jsonString) {
		return Gsons.TRACKER_STATUS_GSON.fromJson(jsonString, TrackerResult.class);
	}

	@Override
	public TrackerResult getOrderStatusByOrderKey(Market market, Locale locale, String storeId, String orderKey) {

		// expand fills the variables by position, storeId then orderKey; for example "7" and "K1"
		// give "orders/stores/7/orderkeys/K1".
		UriComponents builder =
				UriComponentsBuilder.newInstance()
						.path("orders/stores/{storeId}/orderkeys/{orderkey}")
						.build()
						.expand(storeId, orderKey);

		TrackerResult tracker = null;

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		try {
			tracker = getTrackerResult(getRestTemplate().exchange(getURL(builder.toUriString()),
					HttpMethod.GET, entity, String.class).getBody());
		} catch (Exception e) {
			LOGGER.warn("Tracker failed.", e);
			tracker = null;
		}
		return tracker;
	}

	@Override
	public TrackerResult getOrderStatusByPhone(Market market, Locale locale, String phone) {

		// The phone number is sent as the phonenumber query parameter; for example "555" gives
		// "orders?phonenumber=555".
		UriComponents builder =
				UriComponentsBuilder.newInstance()
						.path("orders")
						.queryParam("phonenumber", phone)
						.build();

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		TrackerResult tracker = null;

		try {
			tracker = getTrackerResult(getRestTemplate().exchange(getURL(builder.toUriString()),
					HttpMethod.GET, entity, String.class).getBody());
		} catch (Exception e) {
			LOGGER.warn("Tracker failed.", e);
			tracker = null;
		}
		return tracker;
	}

	@Override
	public void setUserAgent(String userAgent) {
		mSpringRestTemplateHandler.setUserAgent(userAgent);
	}

}
