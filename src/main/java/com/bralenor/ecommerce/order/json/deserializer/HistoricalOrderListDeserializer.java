/*
 * Parses a customer's order history list with a private Gson that sends product lines, payments
 * and addresses through OrderProductDeserializer, PaymentDeserializer and
 * CustomerAddressTypeDeserializer, and reads every other member by field name.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads the customer's order history; its orders' product lines, payments and addresses through
 * their own readers.
 */
public class HistoricalOrderListDeserializer extends BaseDeserializer<HistoricalOrderList> {

    /**
     * Built once and shared by all calls, which Gson instances allow across threads;
     * HistoricalOrderList has no adapter in it, so the fromJson below reads it reflectively and
     * never calls back into this class.
     */
    private static final Gson HISTORY_GSON = new GsonBuilder()
            .registerTypeAdapter(OrderProduct.class, new OrderProductDeserializer())
            .registerTypeAdapter(Payment.class, new PaymentDeserializer())
            .registerTypeAdapter(CustomerAddress.class, new CustomerAddressTypeDeserializer())
            .create();

    @Override
    public HistoricalOrderList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return HISTORY_GSON.fromJson(json, HistoricalOrderList.class);
    }
}
