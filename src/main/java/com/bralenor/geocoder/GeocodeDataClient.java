/*
 * Calls GeocodeRestInterface and turns its raw JSON text into results. Gson parses reverse
 * geocoding into a GeoCoderDTO, while forward geocoding and the distance matrix lookups are read
 * by hand with org.json. Those hand-read lookups swallow every exception and return null or -1
 * instead. The constructor replaces the request factory on the interface's RestTemplate, so it
 * takes effect for every request made through this client.
 */
package com.bralenor.geocoder;

import androidx.annotation.Nullable;

import com.bralenor.geocoder.model.GeoCoderDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.client.support.HttpAccessor;

public class GeocodeDataClient {

	private final GeocodeRestInterface mRestInterface;

	public GeocodeDataClient(GeocodeRestInterface restInterface) {
		mRestInterface = restInterface;

		HttpAccessor restTemplate = mRestInterface.getRestTemplate();
		/**
		 * Configures the HTTP connection
		 */
		SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
		// Timeouts are in milliseconds: 10 s to read, 5 s to connect.
		requestFactory.setReadTimeout(10000);
		requestFactory.setConnectTimeout(5000);
		restTemplate.setRequestFactory(requestFactory);
	}

	public GeoCoderDTO getAddressForLatLong(final double aLatitude, final double aLongitude, final String aKey) {
		String addressData = mRestInterface.reverseGeoCode(aLatitude, aLongitude, aKey);
		Gson gson = new Gson();
		// Gson parse errors are not caught here and pass to the caller.
		return gson.fromJson(addressData, GeoCoderDTO.class);
	}

	@Nullable
	public LatLng getMapData(String address) {
		// Any failure, whether from the request, a malformed body, a missing key or an empty
		// results array, ends in the catch and yields null.
		try {
			String queryResult = mRestInterface.getMapData(address);
			JSONObject mapData = new JSONObject(queryResult);
			JSONArray jsonArray = (JSONArray) mapData.get("results");
			// Only the first result is used.
			JSONObject lastResult = jsonArray.getJSONObject(0);
			JSONObject geometry = lastResult.getJSONObject("geometry");
			JSONObject location = geometry.getJSONObject("location");
			double latitude = location.getDouble("lat");
			double longitude = location.getDouble("lng");
			return new LatLng(latitude, longitude);
		} catch (Exception e) {

		}
		return null;
	}

	public int getTravelDistance(final String travelMode, final double originLatitude, final double originLongitude, final double destinationLatitude,
			final double destinationLongitude, final String clientId) {
		// -1 marks failure and is kept when the request fails, the JSON lacks a field, or status
		// is not OK.
		int distance = -1;
		try {
			String queryResult = mRestInterface.getTravelData(travelMode, originLatitude, originLongitude, destinationLatitude, destinationLongitude, clientId);
			JSONObject travelData = new JSONObject(queryResult);
			String responseStatus = travelData.getString("status");
			// Status is matched ignoring case, so "ok" also passes.
			if ("OK".equalsIgnoreCase(responseStatus)) {
				JSONArray jsonArray = (JSONArray) travelData.get("rows");
				JSONObject lastResult = jsonArray.getJSONObject(0);
				JSONArray elements = lastResult.getJSONArray("elements");
				JSONObject elementsObj = elements.getJSONObject(0);
				JSONObject distObj = elementsObj.getJSONObject("distance");
				// Taken from the first element of the first row, read as an int.
				distance = distObj.getInt("value");
			}

		} catch (Exception e) {

		}
		return distance;
	}

	public int getTravelDuration(final String travelMode, final double originLatitude, final double originLongitude, final double destinationLatitude,
			final double destinationLongitude, final String clientId) {
		// Follows the same path as getTravelDistance but reads duration.value, with -1 on any
		// failure.
		int time = -1;
		try {
			String queryResult = mRestInterface.getTravelData(travelMode, originLatitude, originLongitude, destinationLatitude, destinationLongitude, clientId);
			JSONObject travelData = new JSONObject(queryResult);
			String responseStatus = travelData.getString("status");
			if ("OK".equalsIgnoreCase(responseStatus)) {
				JSONArray jsonArray = (JSONArray) travelData.get("rows");
				JSONObject lastResult = jsonArray.getJSONObject(0);
				JSONArray elements = lastResult.getJSONArray("elements");
				JSONObject elementsObj = elements.getJSONObject(0);
				JSONObject distObj = elementsObj.getJSONObject("duration");
				time = distObj.getInt("value");
			}
		} catch (Exception e) {

		}
		return time;
	}
}
