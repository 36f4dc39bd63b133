package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.CampusBaseAddressDTO;

/**
 * Helpers for customer addresses.
 */
public final class CustomerAddressUtil {

    private CustomerAddressUtil() {
    }

    /** "City, Region PostalCode" as the store locator takes it in its second line. */
    public static String getCityRegionLine(CustomerAddress address) {
        StringBuilder line = new StringBuilder();
        if (StringUtil.isNotBlank(address.getCity())) {
            line.append(address.getCity());
        }
        if (StringUtil.isNotBlank(address.getRegion())) {
            line.append(line.length() > 0 ? ", " : "").append(address.getRegion());
        }
        if (StringUtil.isNotBlank(address.getPostalCode())) {
            line.append(line.length() > 0 ? " " : "").append(address.getPostalCode());
        }
        return line.toString();
    }

    /** The campus address of a delivery building as a customer address. */
    public static CustomerAddress getCustomerAddressFromCampusBaseAddress(CampusBaseAddressDTO campusAddress) {
        if (campusAddress == null) {
            return null;
        }
        CustomerAddress address = new CustomerAddress();
        address.setStreet(campusAddress.getStreet());
        address.setCity(campusAddress.getCity());
        address.setRegion(campusAddress.getRegion());
        address.setPostalCode(campusAddress.getPostalCode());
        address.setBuildingId(campusAddress.getBuildingId());
        address.setCampusId(campusAddress.getCampusId());
        address.setAddressType(CustomerAddress.ADDRESS_TYPE_CAMPUS);
        return address;
    }

    /**
     * The customer's address with the parts the locator corrected (street, city, region, postal
     * code, coordinates); the customer's own name, unit and instructions stay.
     */
    public static CustomerAddress getUpdatedDeliveryAddress(CustomerAddress customerAddress, CustomerAddress locatorAddress) {
        if (locatorAddress == null) {
            return customerAddress;
        }
        if (customerAddress == null) {
            return locatorAddress;
        }
        if (StringUtil.isNotBlank(locatorAddress.getStreet())) {
            customerAddress.setStreet(locatorAddress.getStreet());
        }
        if (StringUtil.isNotBlank(locatorAddress.getCity())) {
            customerAddress.setCity(locatorAddress.getCity());
        }
        if (StringUtil.isNotBlank(locatorAddress.getRegion())) {
            customerAddress.setRegion(locatorAddress.getRegion());
        }
        if (StringUtil.isNotBlank(locatorAddress.getPostalCode())) {
            customerAddress.setPostalCode(locatorAddress.getPostalCode());
        }
        if (locatorAddress.getCoordinates() != null) {
            customerAddress.setCoordinates(locatorAddress.getCoordinates());
        }
        return customerAddress;
    }

    /** True when the address has a unit number that its street line does not already hold. */
    public static boolean isAddressMissingApartmentNumber(String unitNumber, String street) {
        return StringUtil.isNotBlank(unitNumber) && !StringUtil.containsIgnoreCase(street, unitNumber);
    }
}
