/*
 * Declares the order operations for a session: creating an order for carryout, delivery, hotspot
 * delivery or from a past order; setting extra information, notifications and an easy-order
 * nickname; and validating, pricing and placing the order. Each network step returns a Response
 * typed by its own callback, while the three setters return nothing.
 */
package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.OrderManager;
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewHotspotDeliveryOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.PlaceOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.ValidateOrderCallback;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.order.DPZSource;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.Notifications;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import java.util.Map;

/**
 * Order operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface OrderManager {

    /**
     * placeOrder has two overloads, one adding a payment reference; placeOrderPaymentGateway takes
     * the same origin URI and source as the plain form.
     */
    Response<PlaceOrderCallback> placeOrder(String sourceOrgUri, DPZSource source);
    Response<ValidateOrderCallback> validateOrder();
    Response<PlaceOrderCallback> placeOrder(String sourceOrgUri, DPZSource source, String paymentReference);
    /**
     * validateOrder comes with and without a DPZSource, while priceOrder takes the source first
     * and the origin URI second, the reverse of placeOrder.
     */
    Response<ValidateOrderCallback> validateOrder(DPZSource source);
    Response<NewOrderFromHistoricalOrderCallback> createNewOrderFromHistoricalOrder(HistoricalOrder order);
    Response<NewCarryoutOrderCallback> createOrderForCarryout(String storeId);
    Response<NewDeliveryOrderCallback> createOrderForDelivery(CustomerAddress customerAddress);
    /**
     * Hotspot delivery takes the hotspot and a deliverToMe flag besides the address.
     */
    Response<NewHotspotDeliveryOrderCallback> createOrderForHotspotDelivery(CustomerAddress customerAddress, Hotspot hotspot, boolean deliverToMe);
    Response<PlaceOrderCallback> placeOrderPaymentGateway(String sourceOrgUri, DPZSource source);
    Response<PriceOrderCallback> priceOrder(DPZSource source, String sourceOrgUri);
    void setAdditionalOrderInformation(Map<String, String> additionalOrderInformation);
    void setNotifications(Notifications notifications);
    void setOrderAsEasyOrder(String nickName);
}
