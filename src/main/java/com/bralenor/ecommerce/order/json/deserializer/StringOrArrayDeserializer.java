/*
 * Accepts either a JSON array of strings or one scalar value and returns StringOrArray objects,
 * one per string, in array order.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.coupon.StringOrArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StringOrArrayDeserializer implements JsonDeserializer<StringOrArray[]> {

    @Override
    public StringOrArray[] deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context){
        // A scalar like "A" becomes a one-element array, so both input shapes reach callers as an
        // array; getAsString throws if an array element is itself an object.
        if (json instanceof JsonArray){
            List<StringOrArray> list = new ArrayList<>();
            JsonArray jsonArray = json.getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                list.add(new StringOrArray(jsonElement.getAsString()));
            }
            return list.toArray(new StringOrArray[0]);
        } else {
            return new StringOrArray[]{new StringOrArray(json.getAsString())};
        }
    }
}
