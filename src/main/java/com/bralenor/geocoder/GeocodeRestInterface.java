/*
 * Builds and sends the raw HTTP requests for geocoding and distance lookups, returning each
 * response body as a String for GeocodeDataClient to parse. Each request takes the path of a
 * maps.googleapis.com endpoint and sends it to the app's configured web URL instead, via
 * onAppServer. The RestTemplate is set up once in the constructor and exposed through
 * getRestTemplate, so a caller can change its settings afterward.
 */
package com.bralenor.geocoder;

import com.bralenor.android.sdk.common.ConfigProvider;
import com.bralenor.android.sdk.data.http.power.MediaTypeHackForAkamai;
import com.bralenor.android.sdk.data.http.power.StringHttpMessageConverterUTF8;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

public class GeocodeRestInterface {

    /** The Google Maps host; its paths are asked of the app's server (ConfigProvider's setting), as NetworkDI does. */
    private static final String GOOGLE_API_URL = "https://maps.googleapis.com/";

    private RestTemplate restTemplate;

    public GeocodeRestInterface() {
        restTemplate = new RestTemplate();

        final GsonHttpMessageConverter jsonMessageConverter = new GsonHttpMessageConverter();
        // The default converters are dropped and these are added in order; RestTemplate uses the
        // first one that can read the requested type, so String bodies go through the UTF-8 string
        // converter.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new StringHttpMessageConverterUTF8());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        restTemplate.getMessageConverters().add(jsonMessageConverter);

        restTemplate.getMessageConverters().add(new MediaTypeHackForAkamai());
        // An empty interceptor list means no request is altered before sending.
        restTemplate.setInterceptors(new ArrayList<>());
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setReadTimeout(10000);
        requestFactory.setConnectTimeout(5000);
        restTemplate.setRequestFactory(requestFactory);
    }

    public String getMapData(String address) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("address", address);
        // The {address} placeholder is filled from params when the request is sent, after the web
        // URL and maps/api/geocode/json.
        String url = onAppServer(GOOGLE_API_URL + "maps/api/geocode/json") + "?address={address}&sensor=false";

        return restTemplate.exchange(url, HttpMethod.GET, null, String.class, params).getBody();
    }

    /** The path of the given URL on the app's server, which answers these requests here. */
    private static String onAppServer(String url) {
        // For example, the geocode URL's path /maps/api/geocode/json loses its leading slash and
        // is appended directly to ConfigProvider.getWebURL().
        return ConfigProvider.getWebURL() + URI.create(url).getPath().substring(1);
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public String getTravelData(final String travelMode, double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude, final String clientId) {
        // The query text is added through path() with placeholders, which expand later fills by
        // position.
        UriComponents builder = UriComponentsBuilder.fromHttpUrl(onAppServer(GOOGLE_API_URL + "maps/api/distancematrix/json"))
                .path("?origins={latitude},{longitude}")
                .path("&destinations={distLatitude},{distLongitude}")
                .path("&mode={travelMode}")
                .path("&key={apiKey}")
                .build();

        // Arguments match the placeholders in order: origin latitude and longitude, destination
        // latitude and longitude, mode, then key.
        String uri = builder.expand(originLatitude, originLongitude, destinationLatitude, destinationLongitude, travelMode, clientId).toUriString();
        return restTemplate.getForObject(uri, String.class);
    }

    public String reverseGeoCode(double aLatitude, double aLongitude, final String clientId) {
        UriComponents builder = UriComponentsBuilder.fromHttpUrl(onAppServer(GOOGLE_API_URL + "maps/api/geocode/json"))
                .path("?latlng={latitude},{longitude}")
                .path("&key={apiKey}")
                .build();

        // Latitude, longitude and key fill the three placeholders in that order.
        String uri = builder.expand(aLatitude, aLongitude, clientId).toUriString();

        return restTemplate.getForObject(uri, String.class);
    }
}
