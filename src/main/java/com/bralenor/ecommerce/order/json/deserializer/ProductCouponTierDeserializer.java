/*
 * Reads coupon tiers that may arrive either as a JSON array of strings or as one bare value, and
 * returns an array in both cases, with one ProductCouponTier built from each string.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.menu.ProductCouponTier;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductCouponTierDeserializer implements JsonDeserializer<ProductCouponTier[]> {

    @Override
    public ProductCouponTier[] deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context){
        // A non-array element such as "2" is wrapped as a one-element array, so callers handle a
        // single shape whichever form was sent.
        if (json instanceof JsonArray){
            List<ProductCouponTier> list = new ArrayList<>();
            JsonArray jsonArray = json.getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                list.add(new ProductCouponTier(jsonElement.getAsString()));
            }
            return list.toArray(new ProductCouponTier[0]);
        } else {
            return new ProductCouponTier[]{new ProductCouponTier(json.getAsString())};
        }
    }
}
