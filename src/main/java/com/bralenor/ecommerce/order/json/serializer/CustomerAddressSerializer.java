/*
 * Writes a CustomerAddress as a JSON object with capitalized keys and leaves out any string field
 * that is blank, so empty values are never sent. String fields go through the private addProperty
 * helper. Coordinates is serialized through the Gson context only when present, and IsDefault is
 * always written. Because JsonObject keeps insertion order, the key order in the output follows
 * the order of the calls in serialize.
 */
package com.bralenor.ecommerce.order.json.serializer;

import com.bralenor.ecommerce.order.models.customer.Coordinates;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class CustomerAddressSerializer implements JsonSerializer<CustomerAddress> {

	/**
	 * Each value is the literal JSON key written to the output, so changing a value changes the
	 * produced format.
	 */
	private static final String STREET = "Street";
	private static final String STREET_FIELD_1 = "StreetField1";
	private static final String STREET_FIELD_2 = "StreetField2";

	private static final String STREET_NAME = "StreetName";
	private static final String STREET_NUMBER = "StreetNumber";
	private static final String STREET_RANGE = "StreetRange";
	private static final String UNIT_NUMBER = "UnitNumber";
	private static final String UNIT_TYPE = "UnitType";
	private static final String CITY = "City";
	private static final String REGION = "Region";
	private static final String POSTAL_CODE = "PostalCode";
	/**
	 * The JSON key for the location is LocationName, not Location.
	 */
	private static final String LOCATION = "LocationName";
	private static final String NAME = "Name";
	/**
	 * Unlike the other keys, this one is protected, so the package and subclasses can reuse the
	 * Type key.
	 */
	protected static final String ADDRESS_TYPE = "Type";
	private static final String ADDRESS_LINE2 = "AddressLine2";
	private static final String ADDRESS_LINE3 = "AddressLine3";
	private static final String ADDRESS_LINE4 = "AddressLine4";
	private static final String CAMPUS_ID = "CampusID";
	private static final String BUILDING_ID = "BuildingID";
	private static final String ORGANIZATION_NAME = "OrganizationName";
	private static final String NEIGHBORHOOD = "Neighborhood";
	private static final String PROPERTY_TYPE = "PropertyType";
	private static final String PROPERTY_NUMBER = "PropertyNumber";
	private static final String COORDINATES = "Coordinates";
	private static final String IS_DEFAULT = "IsDefault";
	private static final String ID = "ID";
	private static final String UPDATE_TIME = "UpdateTime";
	private static final String DELIVERY_INSTRUCTIONS = "DeliveryInstructions";

	@Override
	public JsonElement serialize(CustomerAddress customerAddress, Type typeOfT, JsonSerializationContext context) {
		JsonObject object = new JsonObject();
		addProperty(object, STREET_NAME, customerAddress.getStreetName());
		addProperty(object, STREET_NUMBER, customerAddress.getStreetNumber());
		addProperty(object, STREET_RANGE, customerAddress.getStreetRange());
		addProperty(object, STREET_FIELD_1, customerAddress.getStreetField1());
		addProperty(object, STREET_FIELD_2, customerAddress.getStreetField2());
		addProperty(object, UNIT_NUMBER, customerAddress.getUnitNumber());
		addProperty(object, UNIT_TYPE, customerAddress.getUnitType());
		addProperty(object, CITY, customerAddress.getCity());
		addProperty(object, REGION, customerAddress.getRegion());
		addProperty(object, POSTAL_CODE, customerAddress.getPostalCode());
		addProperty(object, LOCATION, customerAddress.getLocation());
		addProperty(object, NAME, customerAddress.getName());
		addProperty(object, ADDRESS_TYPE, customerAddress.getAddressType());
		addProperty(object, STREET, customerAddress.getStreet());
		addProperty(object, ORGANIZATION_NAME, customerAddress.getOrganizationName());
		addProperty(object, ADDRESS_LINE2, customerAddress.getAddressLine2());
		addProperty(object, ADDRESS_LINE3, customerAddress.getAddressLine3());
		addProperty(object, ADDRESS_LINE4, customerAddress.getAddressLine4());
		addProperty(object, BUILDING_ID, customerAddress.getBuildingId());
		addProperty(object, CAMPUS_ID, customerAddress.getCampusId());
		// Every getter passed to the helper must return a String, since the helper takes only
		// Strings; ID and UpdateTime are therefore sent as text.
		addProperty(object, ID, customerAddress.getId());
		addProperty(object, UPDATE_TIME, customerAddress.getUpdateTime());
		addProperty(object, NEIGHBORHOOD, customerAddress.getNeighborhood());
		addProperty(object, PROPERTY_TYPE, customerAddress.getPropertyType());
		addProperty(object, PROPERTY_NUMBER, customerAddress.getPropertyNumber());
		addProperty(object, DELIVERY_INSTRUCTIONS, customerAddress.getDeliveryInstructions());
		// Coordinates are handed to the context, so any adapter registered for Coordinates
		// applies; when they are null, the key is left out entirely.
		Coordinates coordinates = customerAddress.getCoordinates();
		if (coordinates != null) {
			object.add(COORDINATES, context.serialize(coordinates, Coordinates.class));
		}
		// IsDefault is added unconditionally, so it appears on every address even when all the
		// other fields are blank.
		object.addProperty(IS_DEFAULT, customerAddress.isDefault());
		return object;
	}

	/**
	 * Skips any value that StringUtil.isBlank rejects, so an unset field is absent from the output
	 * rather than written as "" or null. A value that passes, such as "12 ", is written unchanged,
	 * trailing space included.
	 */
	private void addProperty(JsonObject jsonObject, String key, String value) {
		if (StringUtil.isBlank(value)) {
			return;
		}
		jsonObject.addProperty(key, value);
	}
}
