package com.bralenor.ecommerce.order.processor;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.menu.Menu;

/**
 * The menu reader used when SDKConfiguration#isStreamMenuDeserializationEnabled is on: reads the
 * menu answer text into a Menu the same way as the menu Gson.
 */
public class StreamMenuDeserializer {

    public Menu deserialize(String json) {
        return json == null ? null : Gsons.MENU_DESERIALIZER_GSON.fromJson(json, Menu.class);
    }
}
