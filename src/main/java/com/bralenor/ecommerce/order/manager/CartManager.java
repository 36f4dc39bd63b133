/*
 * Declares the cart operations: reading the current coupons and products as arrays, removing
 * either by id with a boolean result, and adding either at the end or at a given index.
 */
package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;

/**
 * Cart operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface CartManager {

    OrderCoupon[] getCoupons();
    OrderProduct[] getProducts();
    boolean removeCouponById(int couponId);
    boolean removeProductById(int productId);
    void addCoupon(OrderCoupon coupon);
    void addProduct(OrderProduct orderProduct);
    void addCoupon(int index, OrderCoupon coupon);
    void addProduct(int index, OrderProduct orderProduct);
}
