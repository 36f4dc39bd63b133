/*
 * Converts a JSON array of strings into a TipPaymentType array through
 * TipPaymentType.getTipPaymentType, preserving order; how each string maps is left to that
 * factory.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.store.TipPaymentType;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TipPaymentTypeDeserializer extends BaseDeserializer<TipPaymentType[]> {

    @Override
    public TipPaymentType[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        List<TipPaymentType> list = new ArrayList<TipPaymentType>();
        // A non-array element makes getAsJsonArray throw IllegalStateException, so this field has
        // to arrive as an array even when it holds one value.
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(TipPaymentType.getTipPaymentType(jsonElement.getAsString()));
        }
        return list.toArray(new TipPaymentType[jsonArray.size()]);
    }

}
