package com.bralenor.utils;

import com.bralenor.ecommerce.order.manager.impl.Session;

/**
 * Cart state the older screens check (home, cart, checkout).
 */
public final class CartUtil {

    private CartUtil() {
    }

    /** The cart holds a product or a coupon. */
    public static boolean isCartWithProductsOrCoupon(Session session) {
        return (session.getOrderProducts() != null && !session.getOrderProducts().isEmpty())
                || (session.getOrderCoupons() != null && !session.getOrderCoupons().isEmpty());
    }
}
