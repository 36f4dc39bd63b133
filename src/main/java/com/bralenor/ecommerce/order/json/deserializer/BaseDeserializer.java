package com.bralenor.ecommerce.order.json.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Base of the SDK's deserializers: null-safe reads of a JSON object's members.
 */
public abstract class BaseDeserializer<T> implements JsonDeserializer<T> {

    /** The member as a string, or null when it is missing, null or not a primitive. */
    protected String getAsString(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject == null ? null : jsonObject.get(name);
        return element == null || !element.isJsonPrimitive() ? null : element.getAsString();
    }

    /** The member as an array; a missing or non-array member reads as an empty array. */
    protected JsonArray getJsonArray(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject == null ? null : jsonObject.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    /** The member as an object, or null when it is missing or not an object. */
    protected JsonObject getJsonObject(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject == null ? null : jsonObject.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
