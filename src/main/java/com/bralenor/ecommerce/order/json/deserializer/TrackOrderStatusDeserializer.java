/*
 * Deserializes a tracker order status in two passes. First, a full bind through
 * Gsons.TRACKER_DATE_GSON fills the ordinary fields. Then four fields are set from the raw string
 * values under DeliveryStatus, ServiceMethod, OrderStatus and OrderSourceCode, each converted by
 * its type's string factory. These setters run on the object the bind returned, so the converted
 * values replace whatever the bind put in those fields.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus;
import com.bralenor.ecommerce.order.models.tracker.OrderSource;
import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class TrackOrderStatusDeserializer extends BaseDeserializer<TrackerOrderStatus> {

	private static final String DELIVERY_STATUS = "DeliveryStatus";
	private static final String SERVICE_METHOD = "ServiceMethod";
	private static final String ORDER_STATUS = "OrderStatus";
	private static final String ORDER_SOURCE_CODE = "OrderSourceCode";

	/** {@inheritDoc} */
	@Override
	public TrackerOrderStatus deserialize(
			JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		TrackerOrderStatus trackerOrderStatus = Gsons.TRACKER_DATE_GSON.fromJson(json, TrackerOrderStatus.class);
		// The cast assumes a JSON object; an array or primitive here throws ClassCastException.
		JsonObject jsonObject = (JsonObject) json;
		trackerOrderStatus.setDeliveryStatus(DeliveryStatus.fromString(getAsString(jsonObject, DELIVERY_STATUS)));
		trackerOrderStatus.setServiceMethod(ServiceMethod.fromNameString(getAsString(jsonObject, SERVICE_METHOD)));
		trackerOrderStatus.setOrderStatus(OrderStatus.fromString(getAsString(jsonObject, ORDER_STATUS)));
		// The order source is read from the OrderSourceCode key, not from a key named OrderSource.
		trackerOrderStatus.setOrderSource(OrderSource.fromString(getAsString(jsonObject, ORDER_SOURCE_CODE)));
		return trackerOrderStatus;
	}

}
