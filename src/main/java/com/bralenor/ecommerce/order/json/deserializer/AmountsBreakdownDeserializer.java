package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the order's totals. The amount the customer pays comes as "Customer"; it is the total when
 * no "Total" member is sent.
 */
public class AmountsBreakdownDeserializer extends BaseDeserializer<AmountsBreakdown> {

    private static final String TOTAL = "Total";
    private static final String CUSTOMER = "Customer";

    @Override
    public AmountsBreakdown deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject amounts = json.getAsJsonObject();
        AmountsBreakdown amountsBreakdown = Gsons.DEFAULT_GSON.fromJson(amounts, AmountsBreakdown.class);
        if (!amounts.has(TOTAL) && amounts.has(CUSTOMER)) {
            amountsBreakdown.setTotal(amounts.get(CUSTOMER).getAsDouble());
        }
        return amountsBreakdown;
    }
}
