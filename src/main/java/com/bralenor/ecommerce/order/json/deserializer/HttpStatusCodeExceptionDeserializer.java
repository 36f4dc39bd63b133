/*
 * Maps an error body to an ErrorType by passing the string value of its "Code" member to
 * ErrorType.fromCode.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.error.ErrorType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the error type out of an error answer's body ({"Code": "DuplicateCreditCardName", ...}).
 */
public class HttpStatusCodeExceptionDeserializer extends BaseDeserializer<ErrorType> {

    private static final String CODE = "Code";

    @Override
    public ErrorType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null or non-object body, or a missing or non-primitive "Code", reaches fromCode as
        // null.
        JsonObject error = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        return ErrorType.fromCode(getAsString(error, CODE));
    }
}
