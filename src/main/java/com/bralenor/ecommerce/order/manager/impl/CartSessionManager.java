/*
 * Keeps the cart's coupons and products as mutable lists stored on the shared Session, and reads
 * and edits those lists in place. The lists are created lazily on the first add, so readers treat
 * a null list as empty and removals on a null list return false. The getters hand back array
 * copies, so editing a returned array leaves the session unchanged.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CartSessionManager extends SessionManager implements CartManager {

    public CartSessionManager(Session session) {
        super(session);
    }

    /**
     * Creates the list only when the session has none, so the add methods never replace an
     * existing list or drop its items.
     */
    private void initializeCoupons() {
        if (getSession().getOrderCoupons() == null) {
            getSession().setOrderCoupons(new ArrayList<OrderCoupon>());
        }
    }

    private void initializeProducts() {
        if (getSession().getOrderProducts() == null) {
            getSession().setOrderProducts(new ArrayList<OrderProduct>());
        }
    }

    @Override
    public OrderCoupon[] getCoupons() {
        // A null list gives an empty array, and no list is stored on the session.
        List<OrderCoupon> orderCoupons = getSession().getOrderCoupons();
        if (orderCoupons == null) {
            orderCoupons = new ArrayList<>();
        }
        return orderCoupons.toArray(new OrderCoupon[orderCoupons.size()]);
    }

    @Override
    public OrderProduct[] getProducts() {
        List<OrderProduct> orderProducts = getSession().getOrderProducts();
        if (orderProducts == null) {
            orderProducts = new ArrayList<>();
        }
        return orderProducts.toArray(new OrderProduct[orderProducts.size()]);
    }

    @Override
    public boolean removeCouponById(int couponId) {
        boolean couponFound = false;
        if (getSession().getOrderCoupons() == null) {
            return false;
        }
        // Removes only the first coupon whose id matches; later coupons with the same id stay.
        Iterator<OrderCoupon> it = getSession().getOrderCoupons().iterator();
        while (it.hasNext()) {
            if (couponId == it.next().getCouponId()) {
                it.remove();
                couponFound = true;
                break;
            }
        }
        return couponFound;
    }

    @Override
    public boolean removeProductById(int productId) {
        boolean found = false;
        if (getSession().getOrderProducts() == null) {
            return false;
        }
        // As with coupons, only the first product with a matching id is removed.
        Iterator<OrderProduct> it = getSession().getOrderProducts().iterator();
        while (it.hasNext()) {
            if (productId == it.next().getProductId()) {
                it.remove();
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public void addCoupon(OrderCoupon coupon) {
        initializeCoupons();
        getSession().getOrderCoupons().add(coupon);
    }

    @Override
    public void addProduct(OrderProduct orderProduct) {
        initializeProducts();
        getSession().getOrderProducts().add(orderProduct);
    }

    @Override
    public void addCoupon(int index, OrderCoupon coupon) {
        initializeCoupons();
        // Under the List contract, an index below zero or above the current size throws
        // IndexOutOfBoundsException, and an index equal to the size appends.
        getSession().getOrderCoupons().add(index, coupon);
    }

    @Override
    public void addProduct(int index, OrderProduct orderProduct) {
        initializeProducts();
        getSession().getOrderProducts().add(index, orderProduct);
    }
}
