/*
 * Turns a JSON array of strings into a PaymentType array, mapping each string through
 * PaymentType.getPaymentType and keeping the array order.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaymentTypeDeserializer extends BaseDeserializer<PaymentType[]> {

    @Override
    public PaymentType[] deserialize(
        JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<PaymentType> list = new ArrayList<>();
        // Only an array is accepted here: Gson's getAsJsonArray throws IllegalStateException for
        // any other element.
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(PaymentType.getPaymentType(jsonElement.getAsString()));
        }
        // The list gets exactly one entry per array element, so the presized target array is
        // filled in place.
        return list.toArray(new PaymentType[jsonArray.size()]);
    }
}
