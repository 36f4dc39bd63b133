package com.bralenor.android.sdk.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.bralenor.R;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.store.StoreCoordinates;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import com.bralenor.ecommerce.order.util.CustomerAddressUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.AddressFormValidation;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Addresses of the customer and the stores as the older screens show them, and the store's place on the map.
 */
public final class AddressUtil {

    private static final String CALIFORNIA = "CA";

    private AddressUtil() {
    }

    /** The delivery address on one line: "street[ unit], city, region postal code"; "" without an address. */
    public static String getDeliveryAddressDescription(CustomerAddress address) {
        if (address == null) {
            return "";
        }
        StringBuilder street = new StringBuilder(StringUtil.isNotBlank(address.getStreet()) ? address.getStreet().trim() : "");
        if (CustomerAddressUtil.isAddressMissingApartmentNumber(address.getUnitNumber(), address.getStreet())) {
            if (StringUtil.isNotBlank(address.getUnitType())) {
                street.append(' ').append(address.getUnitType().trim());
            }
            street.append(' ').append(address.getUnitNumber().trim());
        }
        return joinNotBlank(", ", street.toString().trim(), CustomerAddressUtil.getCityRegionLine(address));
    }

    /** A store's address description (its lines, as the ordering service gives them) on one line. */
    public static String getCarryoutAddressDescription(String storeAddress) {
        return joinNotBlank(", ", lines(storeAddress));
    }

    /** The store's address in two lines: the street, then "city, region postal code" (its description without a street). */
    public static String getStoreCompleteAddress(StoreProfile storeProfile) {
        if (storeProfile == null) {
            return "";
        }
        if (StringUtil.isBlank(storeProfile.getStreetName())) {
            return joinNotBlank("\n", lines(storeProfile.getAddressDescription()));
        }
        return joinNotBlank("\n", storeProfile.getStreetName().trim(), cityRegionLine(storeProfile));
    }

    /** The store's address on one line, as a geocoder takes it. */
    public static String formatAddress(StoreProfile storeProfile) {
        return getStoreCompleteAddress(storeProfile).replace("\n", ", ");
    }

    /** A store found by the locator: its address description, a line each. */
    public static String formatLocatorAddress(LocatorStore locatorStore) {
        return locatorStore == null ? "" : joinNotBlank("\n", lines(locatorStore.getAddressDescription()));
    }

    /** The store's coordinates; null when one is missing or is no number. */
    public static LatLng parseStoreCoordinates(StoreCoordinates storeCoordinates) {
        if (storeCoordinates == null || StringUtil.isBlank(storeCoordinates.getStoreLatitude())
                || StringUtil.isBlank(storeCoordinates.getStoreLongitude())) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(storeCoordinates.getStoreLatitude().trim()),
                    Double.parseDouble(storeCoordinates.getStoreLongitude().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The place of an address by the device's geocoder; null when it finds none. */
    public static LatLng getLatLngFromAddress(Context context, String address) throws IOException {
        if (StringUtil.isBlank(address) || !Geocoder.isPresent()) {
            return null;
        }
        List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1);
        if (found == null || found.isEmpty()) {
            return null;
        }
        return new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
    }

    /**
     * A store whose delivery charge is shown before ordering: California's rules on hidden fees ask the full
     * price up front (the profile's region).
     */
    public static boolean isJunkFeeWarningStore(StoreProfile storeProfile) {
        return storeProfile != null && CALIFORNIA.equalsIgnoreCase(storeProfile.getRegion());
    }

    private static String cityRegionLine(StoreProfile storeProfile) {
        String region = joinNotBlank(" ", storeProfile.getRegion(), storeProfile.getPostalCode());
        return joinNotBlank(", ", storeProfile.getCity(), region);
    }

    private static String[] lines(String text) {
        return text == null ? new String[0] : text.split("\\r?\\n");
    }

    private static String joinNotBlank(String separator, String... parts) {
        List<String> kept = new ArrayList<>();
        for (String part : parts) {
            if (StringUtil.isNotBlank(part)) {
                kept.add(part.trim());
            }
        }
        return String.join(separator, kept);
    }

    /** The address form's missing fields, one a line, for the "missing information" alert. */
    public static String getValidationFailureMessage(Context context, List<AddressFormValidation> validations) {
        StringBuilder message = new StringBuilder();
        for (AddressFormValidation validation : validations) {
            int label;
            switch (validation) {
                case EMPTY_STREET_ADDRESS: label = R.string.address_missing_street; break;
                case EMPTY_SUIT_APT: label = R.string.address_missing_suite; break;
                case EMPTY_ROOM: label = R.string.address_missing_room; break;
                case EMPTY_CITY: label = R.string.address_missing_city; break;
                case EMPTY_STATE: label = R.string.address_missing_state; break;
                case EMPTY_ZIP_CODE: label = R.string.address_missing_zip; break;
                case CAMPUS_BASE: label = R.string.address_missing_campus; break;
                default: label = R.string.address_missing_dorm; break;
            }
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(context.getString(label));
        }
        return message.toString();
    }
}
