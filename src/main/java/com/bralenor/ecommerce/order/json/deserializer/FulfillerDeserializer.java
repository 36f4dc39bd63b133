/*
 * Builds a Fulfiller whose group list holds the entries of the input's "Groups" array, each turned
 * into a string.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.order.Fulfiller;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a coupon's fulfiller: its product groups, each a list of product codes.
 */
public class FulfillerDeserializer extends BaseDeserializer<Fulfiller> {

    private static final String GROUPS = "Groups";

    @Override
    public Fulfiller deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Fulfiller fulfiller = new Fulfiller();
        List<String> groups = new ArrayList<>();
        // A non-object input becomes null here, and getJsonArray reads that as an empty array, so
        // the result then has an empty group list rather than failing.
        JsonObject fulfillerObject = json.isJsonObject() ? json.getAsJsonObject() : null;
        for (JsonElement group : getJsonArray(fulfillerObject, GROUPS)) {
            // Primitive entries keep their text; an object or array entry is kept as its JSON text
            // instead.
            groups.add(group.isJsonPrimitive() ? group.getAsString() : group.toString());
        }
        fulfiller.setGroups(groups);
        return fulfiller;
    }
}
