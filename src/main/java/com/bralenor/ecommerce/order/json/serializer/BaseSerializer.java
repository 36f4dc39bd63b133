package com.bralenor.ecommerce.order.json.serializer;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Base of the SDK's serializers.
 */
public abstract class BaseSerializer {

    /** A string map as a JSON object of string members, e.g. the order's "Tags". */
    protected JsonObject serializeStringStringMap(Map<String, String> map) {
        JsonObject result = new JsonObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                result.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
