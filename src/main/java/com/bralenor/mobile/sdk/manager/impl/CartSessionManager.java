/*
 * Keeps the cart's products and coupons on the session. It creates a list on the first add and
 * returns array snapshots on read, giving an empty array rather than null when nothing was added.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Session implementation of <code>CartManager</code>.
 * 
 */
class CartSessionManager extends SessionManager implements CartManager {

	public CartSessionManager(Session session) {
		super(session);
	}

	@Override
	public void addProduct(OrderProduct product) {
		// When the session already has a list, the product goes into that list and the same list
		// is set back; only a null list is replaced by a new one.
		List<OrderProduct> products = getSession().getOrderProducts();

		if (products == null) {
			products = new ArrayList<OrderProduct>();
		}
		products.add(product);
		// Setting the list back is what stores a newly created list on the session.
		getSession().setOrderProducts(products);
	}
	
	@Override
	public void addCoupon(OrderCoupon coupon) {
		List<OrderCoupon> coupons = getSession().getOrderCoupons();
		
		if(coupons == null) {
			coupons = new ArrayList<OrderCoupon>();
		}
		coupons.add(coupon);
		getSession().setOrderCoupons(coupons);
	}
	
	@Override
	public OrderProduct[] getProducts() {
		List<OrderProduct> products = getSession().getOrderProducts();
		
		if(products == null) {
			products = new ArrayList<OrderProduct>();
		}
		
		// toArray with a presized array returns a new array, so changing it does not alter the
		// session's list.
		return products.toArray(new OrderProduct[products.size()]);
	}
	
	@Override
	public OrderCoupon[] getCoupons() {
		List<OrderCoupon> coupons = getSession().getOrderCoupons();
		
		if(coupons == null) {
			coupons = new ArrayList<OrderCoupon>();
		}
		
		return coupons.toArray(new OrderCoupon[coupons.size()]);
	}
}
