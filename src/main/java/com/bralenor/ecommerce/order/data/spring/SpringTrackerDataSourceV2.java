/*
 * Calls the second version of the tracker service for driver profiles, order status by track id,
 * orders by phone, store tracker status and trip data. It also posts GPS opt-in requests. Each
 * call builds market headers with the inherited addMarketToHeader and a relative path with
 * UriComponentsBuilder, resolves the path through getURL, and maps the JSON body with one of the
 * shared Gson instances. Read calls log failures and return null. The opt-in call instead throws
 * GpsOptInFailureException, so callers can tell a failed opt-in from a successful one.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.TrackerDataSourceV2;
import com.bralenor.ecommerce.order.exception.GpsOptInFailureException;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.tracker.DriverInformation;
import com.bralenor.ecommerce.order.models.tracker.OptInGpsPushSmsRequest;
import com.bralenor.ecommerce.order.models.tracker.StoreTrackerStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TripData;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Slf4j
public class SpringTrackerDataSourceV2 extends TrackerDataSourceV2 {

	/**
	 * Holds the RestTemplate and the user agent passed to setUserAgent.
	 */
	private final SpringRestTemplateHandler mRestTemplateHandler;

	public SpringTrackerDataSourceV2(RestTemplate restTemplate, String baseUrl) {
		super(baseUrl);
		mRestTemplateHandler = new SpringRestTemplateHandler(restTemplate);
    }

	private RestTemplate getRestTemplate() {
		return mRestTemplateHandler.getRestTemplate();
	}

    @Override
    public DriverInformation getDriverInformation(Market market, Locale locale, String storeId, String driverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> httpEntity = new HttpEntity<String>(headers);

        // expand fills the variables by position, storeId then driverId; for example "7" and "d9"
        // give "stores/7/drivers/d9/profileAndBadges".
        UriComponents componentBuilder =
                UriComponentsBuilder.newInstance()
                        .path("stores/{storeId}/drivers/{driverId}/profileAndBadges")
                        .build()
                        .expand(storeId, driverId);

        try {
            // The raw body is logged at debug level before parsing. Any exception in the request
            // or the parse returns null.
            String json = getRestTemplate().exchange(getURL(componentBuilder.toUriString()),
                    HttpMethod.GET, httpEntity, String.class).getBody();
            LOGGER.debug("Driver Information: {}", json);
            return Gsons.DEFAULT_GSON.fromJson(json, DriverInformation.class);
        } catch (Exception e) {
            LOGGER.error("Failed to fetch Driver Information.", e);
            return null;
        }
    }

	@Override
	public TrackerOrderStatus getOrderStatusByTrackId(Market market, Locale locale, String trackId) {
    	TrackerOrderStatus result = null;

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		// The track id is used as the whole relative path. The body is mapped with
		// TRACKER_STATUS_GSON, unlike the DEFAULT_GSON used for driver, store and trip data.
		try {
			// Perform the request
			String json = getRestTemplate().exchange(getURL(trackId), HttpMethod.GET, entity, String.class).getBody();

			LOGGER.debug("Track Order By ID Response: ", json);

			result = Gsons.TRACKER_STATUS_GSON.fromJson(json, TrackerOrderStatus.class);
		} catch (Exception e) {
			LOGGER.error("Tracker failed.", e);
			result = null;
		}

		return result;
	}

	@Override
    public List<TrackerOrderInfo> getOrderTrackerInfoByPhone(Market market, Locale locale, String phone) {
		// Delegates with a null extension, so no extension parameter is sent.
		return getOrderTrackerInfoByPhone(market, locale, phone, null);
	}

	@Override
	public List<TrackerOrderInfo> getOrderTrackerInfoByPhone(Market market, Locale locale, String phone, String extension) {
		UriComponentsBuilder uriBuilder =
				UriComponentsBuilder.newInstance()
				 .path("v2/orders")
				 .queryParam("phonenumber", phone);
		// The extension is added only when it is not blank after trimming. Phone "555" with
		// extension "12" gives "v2/orders?phonenumber=555&extension=12"; an extension of "  "
		// gives "v2/orders?phonenumber=555".
		if (extension != null && !extension.trim().isEmpty()) {
			uriBuilder.queryParam("extension", extension);
		}
		UriComponents componentBuilder = uriBuilder.build();

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		try {
			// Perform the request
			String json = getRestTemplate().exchange(getURL(componentBuilder.toUriString()),
					HttpMethod.GET, entity, String.class).getBody();

			LOGGER.debug("Track Order By Phone Response: ", json);

            // The body is a JSON array mapped with TRACKER_DATE_GSON. Arrays.asList wraps it in a
            // fixed-size list, so callers cannot add or remove entries. Any failure returns null,
            // not an empty list.
            TrackerOrderInfo[] trackerOrderInfoArray =
				Gsons.TRACKER_DATE_GSON.fromJson(json, TrackerOrderInfo[].class);
			return Arrays.asList(trackerOrderInfoArray);
		} catch (Exception e) {
			LOGGER.error("Tracker failed.", e);
			return null;
		}
    }

	@Override
	public StoreTrackerStatus getStoreTrackerStatus(Market market, Locale locale, String storeId) {
    	StoreTrackerStatus result = null;

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		// Builds "status?storeId=" followed by the store id, for example "status?storeId=7".
		UriComponents componentBuilder =
				UriComponentsBuilder.newInstance()
				.path("status")
				.queryParam("storeId", storeId)
				.build();

		try {
			// Perform the request
			String json = getRestTemplate().exchange(getURL(componentBuilder.toUriString()),
					HttpMethod.GET, entity, String.class).getBody();
			LOGGER.debug("Store Tracker Status By Store ID Response: ", json);
			result = Gsons.DEFAULT_GSON.fromJson(json, StoreTrackerStatus.class);
		} catch (Exception e) {
			LOGGER.error("StoreTrackerStatus.", e);
			result = null;
		}
		return result;
	}

	@Override
	public TripData getTripData(Market market, Locale locale, String tripId) {
		// Builds "trips?tripId=" followed by the trip id; the response maps to TripData with
		// DEFAULT_GSON, and any failure returns null.
		UriComponents componentBuilder = UriComponentsBuilder.newInstance()
				.path("trips")
				.queryParam("tripId", tripId)
				.build();

		HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		try {
			String responseJson = getRestTemplate().exchange(getURL(componentBuilder.toUriString()), HttpMethod.GET, entity, String.class)
					.getBody();
			return Gsons.DEFAULT_GSON.fromJson(responseJson, TripData.class);
		} catch (Exception e) {
			LOGGER.error("Tracker failed.", e);
			return null;
		}
	}

	@Override
	public void optInGpsToPushOrSms(Market market, Locale locale, OptInGpsPushSmsRequest request) throws GpsOptInFailureException {
		// The whole request object is serialized once with DEFAULT_GSON and sent as the JSON POST
		// body.
		String CONTENT = Gsons.DEFAULT_GSON.toJson(request);

    	HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(CONTENT, headers);

		UriComponents componentBuilder =
				UriComponentsBuilder.newInstance()
						.path("optIn")
						.build();

		// The response body is only logged; a completed exchange counts as success and nothing is
		// returned.
		try {
			// Perform the request
			String json = getRestTemplate().exchange(getURL(componentBuilder.toUriString()),
					HttpMethod.POST, entity, String.class).getBody();

			LOGGER.debug("Opt-in to GPS Response: {}", json);
		} catch (Exception e) {
			// The three placeholders use the order id, pulse order guid and store id, and SLF4J
			// logs the trailing exception as the throwable. The method then throws the checked
			// failure to the caller.
			LOGGER.warn("Opt-in to GPS failed. orderId: {}, pulseOrderGuid: {}, storeId: {}", request.getOrderId(), request.getPulseOrderGuid(), request.getStoreId(), e);
			throw new GpsOptInFailureException();
		}
	}

	@Override
	public void setUserAgent(String userAgent) {
		mRestTemplateHandler.setUserAgent(userAgent);
	}

}
