/*
 * Builds a request body for a gift card from the current order's ID, read from the shared Dom
 * order, and a GiftCards array holding only the card's full number and pin.
 */
package com.bralenor.menu.model.json;

import com.bralenor.utils.Dom;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import dpz.android.dom.order.GiftCard;

import java.lang.reflect.Type;

import org.apache.commons.lang.StringUtils;

public class GiftCardSerializer implements JsonSerializer<GiftCard> {

    @SuppressWarnings("rawtypes")
    @Override
    public JsonElement serialize(GiftCard giftCard, Type type, JsonSerializationContext jsonSerializationContext) {

        JsonObject orderObj = new JsonObject();

        // OrderID is omitted when the order ID is null or empty, since StringUtils.isNotEmpty
        // rejects both.
        if(StringUtils.isNotEmpty(Dom.getOrder().getId())){
            orderObj.addProperty("OrderID",Dom.getOrder().getId());
        }

        //Add giftCard object
        JsonArray giftCardsArray = new JsonArray();
        // Begin -- Serializing giftcard Object --
        JsonObject statusItemObj = new JsonObject();

        statusItemObj.addProperty("Number", giftCard.getFullCardNumber());
        statusItemObj.addProperty("Pin", giftCard.getPin());

        // Balance and status are not sent, and the array holds exactly this one entry.
        giftCardsArray.add(statusItemObj);
        // End-- END of Gift Card --

        orderObj.add("GiftCards",giftCardsArray);

        return orderObj;
    }
}
