/*
 * Reads product summaries into a list: each element of an array, or a single object as a
 * one-element list, each parsed by field name with the default Gson.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.order.OrderProductSummary;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads the product summaries of an order (an array, or one summary).
 */
public class OrderProductSummaryDeserializer extends BaseDeserializer<ArrayList<OrderProductSummary>> {

    @Override
    public ArrayList<OrderProductSummary> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ArrayList<OrderProductSummary> summaries = new ArrayList<>();
        // Any other input, such as a primitive or a JSON null, gives an empty list rather than an
        // error.
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                summaries.add(Gsons.DEFAULT_GSON.fromJson(element, OrderProductSummary.class));
            }
        } else if (json.isJsonObject()) {
            summaries.add(Gsons.DEFAULT_GSON.fromJson(json, OrderProductSummary.class));
        }
        return summaries;
    }
}
