package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyData;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.ProductNutrition;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderData;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The state one ordering flow works on: the market and language, the store and its menu, the
 * order (its lines, coupons, payments and the data the ordering service gave it), the delivery
 * address and the customer's loyalty data. Every manager is bound to one session.
 */
@Getter
@Setter
public class Session {

    private Market market = Market.UNITED_STATES;
    private Locale locale = Locale.US;
    private StoreProfile storeProfile;
    private Menu menu;
    private CustomerAddress currentDeliveryAddress;
    private String storeLocatorSource;
    private List<OrderProduct> orderProducts = new ArrayList<>();
    private List<OrderCoupon> orderCoupons = new ArrayList<>();
    /** The order's payments: getPayments never answers null (PaymentHelper clears and fills it in place). */
    private List<Payment> payments;
    private boolean noCombine;
    private Map<String, ProductNutrition> productNutritionMap;
    private final Map<String, Coupon> couponMap = new HashMap<>();
    private OrderData orderData = new OrderData();
    private LoyaltyData loyaltyData = new LoyaltyData();

    /** The order's lines; an emptied cart (null) holds none, as a new session does. */
    public void setOrderProducts(List<OrderProduct> orderProducts) {
        this.orderProducts = orderProducts == null ? new ArrayList<>() : orderProducts;
    }

    public void setOrderCoupons(List<OrderCoupon> orderCoupons) {
        this.orderCoupons = orderCoupons == null ? new ArrayList<>() : orderCoupons;
    }

    /** Starts a fresh order: what the service gave the previous one is dropped. */
    public void clearOrderData() {
        orderData = new OrderData();
    }

    public void clearLoyaltyData() {
        loyaltyData = new LoyaltyData();
    }

    public List<Payment> getPayments() {
        if (payments == null) {
            payments = new ArrayList<>();
        }
        return payments;
    }
}
