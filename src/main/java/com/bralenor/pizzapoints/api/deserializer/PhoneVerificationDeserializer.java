/*
 * Gson deserializer for PhoneVerification that does no field handling of its own: it passes the
 * JSON element back to the deserialization context and always asks for PhoneVerification.class,
 * whatever typeOfT it was called with.
 */
package com.bralenor.pizzapoints.api.deserializer;

import com.bralenor.ecommerce.order.json.deserializer.BaseDeserializer;
import com.bralenor.pizzapoints.models.PhoneVerification;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Deserializer for PhoneVerification object type.
 */
public class PhoneVerificationDeserializer extends BaseDeserializer<PhoneVerification>
{
    @Override
    public PhoneVerification deserialize(JsonElement json,
                                         Type typeOfT,
                                         JsonDeserializationContext context)
    {
        return context.deserialize(json,PhoneVerification.class);
    }
}
