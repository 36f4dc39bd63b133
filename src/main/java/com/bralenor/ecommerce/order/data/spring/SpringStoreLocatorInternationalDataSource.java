/*
 * Queries a store locator service with HTTP GET for delivery spots and hotspots, by coordinates,
 * with no location at all, or by store address. Each method builds a relative path with query
 * parameters, resolves it through the inherited getURL, adds market headers, and parses the JSON
 * reply with Gson into a DTO. Failures of any kind are logged and the method returns null, so
 * callers must handle null rather than exceptions. setUserAgent configures the shared handler used
 * by all four lookups.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.StoreLocatorInternationalDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;
import com.bralenor.ecommerce.order.models.order.Store;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeDTO;

import java.net.URI;
import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Slf4j
public class SpringStoreLocatorInternationalDataSource extends StoreLocatorInternationalDataSource {

    private final SpringRestTemplateHandler mHandler;

    private static final String ENDPOINT_LOCATE_HOTSPOT = "locate/hotspot";
    private static final String ENDPOINT_LOCATE_DELIVER_TO_ME_SPOT = "locate/deliverToMeSpots";

    public SpringStoreLocatorInternationalDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    /**
     * Coordinates become latitude and longitude query parameters, e.g. 52.1 and 4.3 give
     * locate/deliverToMeSpots?latitude=52.1&longitude=4.3. operatingHours is sent in the X-DPZ-S
     * request header.
     */
    @Override
    public DeliverToMeDTO locateDeliverToMeByLatLng(Market market, Locale locale, double latitude, double longitude, String operatingHours) {
        UriComponentsBuilder builder = UriComponentsBuilder
                .newInstance()
                .path(ENDPOINT_LOCATE_DELIVER_TO_ME_SPOT)
                .queryParam("latitude", latitude)
                .queryParam("longitude", longitude);

        HttpHeaders httpHeaders = new HttpHeaders();
        addMarketToHeader(httpHeaders, market, locale);
        httpHeaders.set("X-DPZ-S", operatingHours);
        HttpEntity<Void> requestEntity = new HttpEntity<>(httpHeaders);

        try {
            LOGGER.debug("Locating stores near latitude: {}, longitude: {}", latitude, longitude);
            HttpEntity<String> responseEntity = mHandler.getRestTemplate().exchange(
                    getURL(builder.build().toUriString()),
                    HttpMethod.GET,
                    requestEntity,
                    String.class
            );

            return Gsons.DEFAULT_GSON.fromJson(responseEntity.getBody(), DeliverToMeDTO.class);
        } catch (Exception ex) {
            LOGGER.warn("locateDeliverToMeByLatLng() failed", ex);
        }

        return null;
    }

    /**
     * No location is sent: the request is a bare GET to locate/hotspot carrying only market
     * headers.
     */
    @Override
    public StoreLocatorResultDTO locateHotspotByIP(Market market, Locale locale) {
        HttpHeaders httpHeaders = new HttpHeaders();
        addMarketToHeader(httpHeaders, market, locale);
        HttpEntity<Void> requestEntity = new HttpEntity<>(httpHeaders);

        try {
            String url = getURL(ENDPOINT_LOCATE_HOTSPOT);

            HttpEntity<String> responseEntity = mHandler.getRestTemplate().exchange(url, HttpMethod.GET, requestEntity, String.class);

            return Gsons.DEFAULT_GSON.fromJson(responseEntity.getBody(), StoreLocatorResultDTO.class);
        } catch (Exception ex) {
            LOGGER.warn("locateHotspotByIP() failed.", ex);
        }

        return null;
    }

    @Override
    public StoreLocatorResultDTO locateHotspotByLatLng(Market market, Locale locale, double latitude, double longitude,
                                                       double radius, int maxResults, double distLatitude, double distLongitude) {

        // radius and maxResults are always sent, alongside the search point's latitude and
        // longitude.
        UriComponentsBuilder componentsBuilder = UriComponentsBuilder.newInstance()
                .path(ENDPOINT_LOCATE_HOTSPOT)
                .queryParam("latitude", latitude)
                .queryParam("longitude", longitude)
                .queryParam("radius", radius)
                .queryParam("maxResults", maxResults);

        // -1.0 marks an absent distance point. Both parameters are added only when neither equals
        // -1.0, so distLatitude 40.7 with distLongitude -1.0 sends neither.
        if (distLatitude != -1.0 && distLongitude != -1.0) {
            componentsBuilder
                    .queryParam("distLatitude", distLatitude)
                    .queryParam("distLongitude", distLongitude);
        }

        HttpHeaders httpHeaders = new HttpHeaders();
        addMarketToHeader(httpHeaders, market, locale);
        HttpEntity<Void> requestEntity = new HttpEntity<>(httpHeaders);

        try {
            String requestUrl = getURL(componentsBuilder.build().toUriString());
            LOGGER.debug("Making request for hotspot with lat/long. latitude: {}, Longitude: {}, radius: {}, maxResults: {}",
                    latitude, longitude, radius, maxResults);
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(
                    requestUrl,
                    HttpMethod.GET,
                    requestEntity,
                    String.class
            );

            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), StoreLocatorResultDTO.class);
        } catch (Exception ex) {
            LOGGER.warn("locateHotspotByLatLng() failed", ex);
        }

        return null;
    }

    @Override
    public StoreLocatorResultDTO locateHotspotByStoreAddress(Market market, Locale locale, Store.Address address, double radius, int maxResults) {
        // encode() percent-encodes the address values, so a street such as Main St 5 goes out with
        // its spaces as %20.
        UriComponents uriComponents = UriComponentsBuilder
                .newInstance()
                .path(ENDPOINT_LOCATE_HOTSPOT)
                .queryParam("streetAddress1", address.getStreet())
                .queryParam("city", address.getCity())
                .queryParam("regionCode", address.getRegion())
                .queryParam("postalCode", address.getPostalCode())
                .queryParam("radius", radius)
                .queryParam("maxResults", maxResults)
                .build()
                .encode();

        HttpHeaders httpHeaders = new HttpHeaders();
        addMarketToHeader(httpHeaders, market, locale);
        HttpEntity<Void> requestEntity = new HttpEntity<>(httpHeaders);

        try {
            // Passing a URI rather than a String stops RestTemplate from treating the text as a
            // URI template and encoding the already encoded values a second time.
            URI requestUrl = URI.create(getURL(uriComponents.toUriString()));
            LOGGER.debug("Making request for hotspot with address. street: {}, city: {}, region: {}, postal code: {}, radius: {}, maxResults: {}",
                    address.getStreet(), address.getCity(), address.getRegion(), address.getPostalCode(), radius, maxResults);
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(
                    requestUrl,
                    HttpMethod.GET,
                    requestEntity,
                    String.class
            );

            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), StoreLocatorResultDTO.class);
        } catch (Exception ex) {
            LOGGER.warn("locateHotspotByStoreAddress() failed.", ex);
        }

        return null;
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
