/*
 * Produces a list of ServiceMethod values from three input shapes: a JSON array of names, one
 * colon-separated string, or one plain name. Each name is converted by
 * ServiceMethod.fromNameString.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ValidServiceMethodsDeserializer implements JsonDeserializer<List<ServiceMethod>> {

	@Override
	public List<ServiceMethod> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		List<ServiceMethod> deserialize = new ArrayList<>();
		if (json instanceof JsonArray) {
			JsonArray jsonArray = json.getAsJsonArray();
			for (JsonElement jsonElement : jsonArray) {
				deserialize.add(ServiceMethod.fromNameString(jsonElement.getAsString()));
			}
		} else {
			String serviceMethods = json.getAsString();
			if (StringUtil.contains(serviceMethods, ":")) {
				// For "A: B" the split gives "A" and " B", which are trimmed to "A" and "B";
				// String.split drops trailing empty pieces, so "A:" yields only "A".
				String[] split = serviceMethods.split(":");
				for (String current : split) {
					deserialize.add(ServiceMethod.fromNameString(current.trim()));
				}
			} else {
				// Neither this single name nor the array elements are trimmed; only the
				// colon-separated form trims.
				deserialize.add(ServiceMethod.fromNameString(serviceMethods));
			}
		}
		return deserialize;
	}
}
