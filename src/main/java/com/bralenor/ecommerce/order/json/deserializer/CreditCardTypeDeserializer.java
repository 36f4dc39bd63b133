/*
 * Turns a JSON value into a card brand: a missing or JSON null value becomes UNKNOWN, and any
 * other value's string form goes through CreditCardType.fromNameString, which decides the brand
 * from that name.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a card brand by the name the service uses ("Visa", "AmericanExpress" ...).
 */
public class CreditCardTypeDeserializer extends BaseDeserializer<CreditCardType> {

    @Override
    public CreditCardType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json == null || json.isJsonNull() ? CreditCardType.UNKNOWN : CreditCardType.fromNameString(json.getAsString());
    }
}
