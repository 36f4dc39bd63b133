/*
 * Gson deserializer that builds a Day array, wrapping each string value in a Day.
 */
package com.bralenor.mobile.sdk.json;

import com.bralenor.mobile.sdk.models.coupon.Day;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles coupon days given either as a single string or as a json array of strings.
 */
public class CouponDayDeserializer implements JsonDeserializer<Day[]> {

    @Override
    public Day[] deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        // An array gives one Day per element, in order; for example, ["MON","TUE"] gives two Days.
        // An empty array gives an empty Day array.
        if (json instanceof JsonArray) {
            final List<Day> days = new ArrayList<Day>();
            final JsonArray array = json.getAsJsonArray();
            for (final JsonElement element : array) {
                // getAsString throws for an element that is an object or a multi-element array,
                // which fails the whole parse.
                days.add(new Day(element.getAsString()));
            }
            return days.toArray(new Day[days.size()]);
        } else {
            // Any value that is not an array, such as "MON", becomes a one-element array.
            final Day day = new Day(json.getAsString());
            return new Day[]{day};
        }
    }
}
