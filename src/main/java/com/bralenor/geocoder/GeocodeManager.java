/*
 * Turns coordinates, addresses and trip endpoints into app-level values on top of
 * GeocodeDataClient. Reverse geocoding picks a rooftop-accurate result and reduces its components
 * to a UserAddress. Distance and duration calls map travel modes to request strings and convert
 * the returned units. A blank client id short-circuits to the same sentinels the data client uses
 * for failure.
 */
package com.bralenor.geocoder;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.bralenor.android.sdk.core.models.UserAddress;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.geocoder.model.AddressComponents;
import com.bralenor.geocoder.model.GeoCoderDTO;
import com.bralenor.geocoder.model.GeoCoderResult;
import com.bralenor.geocoder.model.LocationType;
import com.bralenor.utils.FormatUtil;
import com.google.android.gms.maps.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GeocodeManager {
	public static final int TRAVEL_MODE_WALKING = 0;
	public static final int TRAVEL_MODE_DRIVING = 1;
	private static final String ADMIN_AREA_LEVEL_1 = "administrative_area_level_1";
	private static final String LOCALITY = "locality";
	private static final String POSTAL_CODE = "postal_code";
	private static final String STREET_NUMBER = "street_number";
	private static final String ROUTE = "route";
	private static final String WALKING = "walking";
	private static final String DRIVING = "driving";
	/**
	 * Miles per meter, used to convert the walking distance in getTravelDistanceInMile.
	 */
	private static final Double METER_IN_MILE = 0.000621371;
	/**
	 * Created on the first getInstance call and reused afterward.
	 */
	private static GeocodeManager sGeocodeManager;

	private final GeocodeDataClient mGeocodeDataClient;

	/**
	 * Constructor
	 *
	 * @param aGeocodeDataClient GeocodeDataClient for the app
	 */
	public GeocodeManager(GeocodeDataClient aGeocodeDataClient) {
		mGeocodeDataClient = aGeocodeDataClient;
	}

	public static GeocodeManager getInstance() {
		if (sGeocodeManager == null) {
			sGeocodeManager = new GeocodeManager(new GeocodeDataClient(new GeocodeRestInterface()));
		}
		return sGeocodeManager;
	}

	@Nullable
	private UserAddress parseAddressComponents(List<AddressComponents> addressComponentsList) {
		String streetAddress = null, city = null, state = null, zip = null;
		String streetNumber = null, route = null;

		// Each component is tested against the types in this fixed order and fills only the first
		// matching field; a later component of the same type overwrites the earlier value.
		for (AddressComponents addressComponent : addressComponentsList) {
			List<String> types = addressComponent.getTypes();
			if (types.contains(STREET_NUMBER)) {
				streetNumber = addressComponent.getShortName();
			} else if (types.contains(ROUTE)) {
				route = addressComponent.getShortName();
			} else if (types.contains(LOCALITY)) {
				city = addressComponent.getShortName();
			} else if (types.contains(ADMIN_AREA_LEVEL_1)) {
				state = addressComponent.getShortName();
			} else if (types.contains(POSTAL_CODE)) {
				zip = addressComponent.getShortName();
			}
		}

		// City, state and zip are all required; without any one of them the whole address is
		// rejected.
		if (StringUtil.isBlank(city) ||
				StringUtil.isBlank(state) ||
				StringUtil.isBlank(zip)) {
			return null;
		}

		// The street line is kept only when both parts exist, e.g. "12" and "Main St" give "12
		// Main St"; otherwise it stays null and the rest of the address is still returned.
		if (StringUtil.isNotBlank(streetNumber) && StringUtil.isNotBlank(route)) {
			streetAddress = streetNumber + " " + route;
		}

		return new UserAddress(streetAddress, city, state, zip);
	}

	/**
	 * Attempts to find the address given a set of lat and long.
	 *
	 * @param aLatitude
	 * @param aLongitude
	 * @return first ACCURATE street address is present else null
	 */
	@Nullable
	public UserAddress getAddressForLatLong(final double aLatitude, final double aLongitude, final String key) {
		try {
			// A null DTO or results list throws here and is caught below, giving null.
			GeoCoderDTO geoCoderDTO = mGeocodeDataClient.getAddressForLatLong(aLatitude, aLongitude, key);
			List<GeoCoderResult> results = geoCoderDTO.getResults();
			for (GeoCoderResult result : results) {
				// The loop ends at the first result that indexOf places above position 2.
				if (results.indexOf(result) > 2) {
					break;
				}
				// Only ROOFTOP results count; a rooftop result lacking city, state or zip is
				// skipped and the next one tried.
				if (result.getGeometry().getLocationType() == LocationType.ROOFTOP) {
					UserAddress address = parseAddressComponents(result.getAddressComponents());
					if(null != address) {
						return address;
					}
				}
			}
		} catch (final Exception ignored) {
			return null;
		}
		return null;
	}

	/**
	 * Attempts to find the latitude and longitude given a street address.
	 *
	 * @param aAddress
	 * @return
	 */
	@Nullable
	@Deprecated
	public LatLng getLatLngFromAddress(String aAddress) {
		if (StringUtil.isBlank(aAddress)) {
			return null;
		}
		// Spaces become + before the text goes to the data client, e.g. "1 Main St" becomes
		// "1+Main+St".
		aAddress = aAddress.replace(" ", "+");
		return mGeocodeDataClient.getMapData(aAddress);
	}

	public int getTravelDistance(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude, final String clientId) {
		int distance = -1;
		if (StringUtil.isBlank(clientId)) {
			return distance;
		}
		// Always requests walking distance and returns the data client's raw value, which is -1 on
		// failure.
		distance = mGeocodeDataClient.getTravelDistance(WALKING, originLatitude, originLongitude, destinationLatitude, destinationLongitude, clientId);
		return distance;
	}

	public double getTravelDistanceInMile(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude, final String clientId) {
		double distance = -1;
		if (StringUtil.isBlank(clientId)) {
			return distance;
		}
		double distanceInMeter = mGeocodeDataClient.getTravelDistance(WALKING, originLatitude, originLongitude, destinationLatitude, destinationLongitude, clientId);
		// For example, 1609 returned meters give about 0.9998 miles. A failed lookup's -1 becomes
		// about -0.00062 rather than -1, so any negative result means failure.
		distance = distanceInMeter * METER_IN_MILE;
		return distance;
	}

	public String getTravelDuration(@TravelMode final int travelMode, double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude, final String clientId) {
		String time = "";
		if (StringUtil.isBlank(clientId)) {
			return time;
		}

		String travelModeString;
		// Any value other than TRAVEL_MODE_WALKING, including ones outside the TravelMode set,
		// requests driving.
		if (travelMode == TRAVEL_MODE_WALKING) {
			travelModeString = WALKING;
		} else {
			travelModeString = DRIVING;
		}

		int timeInSeconds = mGeocodeDataClient.getTravelDuration(travelModeString, originLatitude, originLongitude, destinationLatitude, destinationLongitude, clientId);
		// Zero and the -1 failure value both give the empty string.
		if (timeInSeconds <= 0) {
			return time;
		}

		// Seconds become minutes before formatting, e.g. 90 seconds passes 1.5 to FormatUtil.
		time = FormatUtil.convertDoubleToRoundedDigitString(timeInSeconds / 60.0);
		return time;
	}

	/**
	 * Restricts travelMode arguments to the two constants for lint checks only; SOURCE retention
	 * drops the annotation at compile time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({TRAVEL_MODE_DRIVING, TRAVEL_MODE_WALKING})
	public @interface TravelMode {
	}
}
