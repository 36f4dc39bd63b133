package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.callback.LoadStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;

import java.util.List;

/**
 * Store operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface StoreManager {

    /** Loads the store's profile (and menu) into the session and checks it takes the service method. */
    Response<LoadStoreCallback> loadStore(String storeId, ServiceMethod serviceMethod);

    /** Loads one coupon of the session's store. */
    Response<LoadStoreCouponCallback> loadStoreCoupon(String couponCode);

    /**
     * The days the session's store takes future orders for, as the order timing screen lists them (MM/dd/yyyy): its
     * business date and the 21 days after it (the app's future-time limit); empty without a store.
     */
    List<String> getFutureOrderDates();
}
