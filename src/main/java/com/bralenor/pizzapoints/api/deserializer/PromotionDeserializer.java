package com.bralenor.pizzapoints.api.deserializer;

import com.bralenor.ecommerce.order.json.deserializer.BaseDeserializer;
import com.bralenor.pizzapoints.models.Promotion;

import d.d.d.t;
import d.d.d.v;

import java.lang.reflect.Type;

public class PromotionDeserializer extends BaseDeserializer<Promotion>
{
    /**
     * Deserializes via the context with the concrete Promotion class, ignoring the requested type.
     */
    @Override
    public Promotion deserialize(v json,
                                 Type typeOfT,
                                 t context)
    {
        return context.deserialize(json, Promotion.class);
    }
}
