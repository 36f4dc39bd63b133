/*
 * Maps a JSON array of strings to a WalletType array through WalletType.getWalletType, one entry
 * per element in the same order.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.payment.WalletType;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WalletTypeDeserializer extends BaseDeserializer<WalletType[]> {

    @Override
    public WalletType[] deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<WalletType> list = new ArrayList<>();
        // Only arrays are accepted: getAsJsonArray throws IllegalStateException for a single
        // string or an object.
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(WalletType.getWalletType(jsonElement.getAsString()));
        }
        return list.toArray(new WalletType[0]);
    }
}
