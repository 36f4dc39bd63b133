package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.PromotionsDTO;
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads the order of a price or place answer: the members by field name, the product lines, the
 * payments (by type), the totals, the address and the promotions through their own readers.
 */
public class OrderDTODeserializer extends BaseDeserializer<OrderDTO> {

    private static final Gson ORDER_MEMBERS_GSON = new GsonBuilder()
            .registerTypeAdapter(OrderProduct.class, new OrderProductDeserializer())
            .registerTypeAdapter(Payment.class, new PaymentDeserializer())
            .registerTypeAdapter(AmountsBreakdown.class, new AmountsBreakdownDeserializer())
            .registerTypeAdapter(CustomerAddress.class, new CustomerAddressTypeDeserializer())
            .registerTypeAdapter(PromotionsDTO.class, new PromotionsDTODeserializer())
            .create();

    @Override
    public OrderDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return ORDER_MEMBERS_GSON.fromJson(json, OrderDTO.class);
    }
}
