/*
 * Gson deserializer that turns a JSON element into a Promotion by delegating to the
 * deserialization context with Promotion.class, ignoring the typeOfT passed in.
 */
package com.bralenor.pizzapoints.api.deserializer;

import com.bralenor.ecommerce.order.json.deserializer.BaseDeserializer;
import com.bralenor.pizzapoints.models.Promotion;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class PromotionDeserializer extends BaseDeserializer<Promotion>
{
    @Override
    public Promotion deserialize(JsonElement json,
                                 Type typeOfT,
                                 JsonDeserializationContext context)
    {
        return context.deserialize(json, Promotion.class);
    }
}
