/*
 * Parses a customer address by field name with the default Gson, then sets its address type to
 * "House" when neither the parsed object nor the JSON carries a type; a null or non-object input
 * yields null instead of an address.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads a customer address; an address without "Type" is a house ("House").
 */
public class CustomerAddressTypeDeserializer extends BaseDeserializer<CustomerAddress> {

    private static final String TYPE = "Type";
    private static final String HOUSE = "House";

    @Override
    public CustomerAddress deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject addressObject = json.getAsJsonObject();
        CustomerAddress address = Gsons.DEFAULT_GSON.fromJson(addressObject, CustomerAddress.class);
        // Both checks must fail before the default applies: {"Street": "1 Main"} has no type, so
        // it becomes a "House"; a JSON null "Type" also reads as absent here.
        if (address.getAddressType() == null && getAsString(addressObject, TYPE) == null) {
            address.setAddressType(HOUSE);
        }
        return address;
    }
}
