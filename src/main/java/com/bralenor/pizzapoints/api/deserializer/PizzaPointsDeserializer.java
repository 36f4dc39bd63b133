/*
 * Gson deserializer for PizzaPoints that hands the whole JSON element to the deserialization
 * context and always requests PizzaPoints.class. The typeOfT argument is ignored, so this class
 * alone fixes the result type.
 */
package com.bralenor.pizzapoints.api.deserializer;

import com.bralenor.ecommerce.order.json.deserializer.BaseDeserializer;
import com.bralenor.pizzapoints.models.PizzaPoints;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Deserializer for Pizza points type
 */
public class PizzaPointsDeserializer extends BaseDeserializer<PizzaPoints>
{
    @Override
    public PizzaPoints deserialize(JsonElement json,
                                   Type typeOfT,
                                   JsonDeserializationContext context)
    {
        return context.deserialize(json, PizzaPoints.class);
    }
}
