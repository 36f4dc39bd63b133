/*
 * Reads a gift card from an object whose GiftCards array holds the card as its first entry. It
 * builds the card from the number, pin, balance and status, then attaches the codes of any status
 * items.
 */
package com.bralenor.menu.model.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import dpz.android.dom.order.GiftCard;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GiftCardDeserializer implements JsonDeserializer<GiftCard> {

    @Override
    public GiftCard deserialize(JsonElement jsonElem, Type type,
            JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {


        // Expects jsonElem to be an object with a non-empty GiftCards array, and reads only its
        // first entry.
        JsonObject miscObj = ((JsonObject) jsonElem).getAsJsonArray("GiftCards").get(0).getAsJsonObject();
        // Balance falls back to 0.0 when missing, while Number, Pin and Status are read without a
        // presence check.
        GiftCard giftCard = new GiftCard.Builder()
                .setFullNumber(miscObj.get("Number").getAsString())
                .setPin(miscObj.get("Pin").getAsString())
                .setBalance(miscObj.has("Balance") ? miscObj.get("Balance").getAsDouble() : 0.0)
                .setStatus(miscObj.get("Status").getAsInt())
                .build();

        if(miscObj.has("StatusItems") && miscObj.get("StatusItems").isJsonArray()) {

            List<String> statusItemList = new ArrayList<>();
            JsonArray statusItemArray = miscObj.getAsJsonArray("StatusItems");
            for(int idx = 0;idx < statusItemArray.size();idx++){
                JsonObject item = statusItemArray.get(idx).getAsJsonObject();
                // Items without a Code are skipped, so three items with one lacking Code yield a
                // list of two codes.
                if(item.has("Code")) {
                    statusItemList.add(item.get("Code").getAsString());
                }
            }
            giftCard.setStatusItems((ArrayList<String>) statusItemList);

        }

        return giftCard;
    }
}
