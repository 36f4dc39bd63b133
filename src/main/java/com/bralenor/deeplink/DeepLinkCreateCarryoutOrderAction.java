/*
 * Creates a carryout order at the link's store on a worker thread, then switches to the UI thread
 * to hide the loading dialog and run the store's answer through a callback. When the order is
 * created, the link's coupon is added and the cart is opened; any other outcome shows a store
 * alert. The loading dialog is shown before the thread starts and hidden before the response is
 * handled, so every outcome begins with it gone.
 */
package com.bralenor.deeplink;

import com.bralenor.cart.CartMainActivity;
import com.bralenor.common.BaseActivity;
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.OrderHandler;

import java.util.List;

/**
 * The carryout step (9) of a coupon link naming a store: the carryout order is created at that store (off the main
 * thread, as the store list does), the link's coupon added to it and the cart opened; a store that cannot take it
 * gets the store list's alerts.
 */
public class DeepLinkCreateCarryoutOrderAction extends DeepLinkAction {

    private final String storeId;
    private final String couponCode;

    /**
     * A null coupon code still creates the order and opens the cart, because
     * DeepLinkAddCouponAction adds nothing when it has no code.
     */
    public DeepLinkCreateCarryoutOrderAction(String storeId, String couponCode) {
        this.storeId = storeId;
        this.couponCode = couponCode;
    }

    /**
     * Only the older base activity is handled here; a screen of the newer generation keeps the
     * inherited no-op and no order is created.
     */
    @Override
    public void execute(BaseActivity activity) {
        activity.showLoading();
        new Thread(() -> {
            Response<NewCarryoutOrderCallback> response = OrderHandler.createOrderForCarryout(activity.getSession(), storeId);
            // The callback shows alerts and starts an activity, so it is set and executed on the
            // UI thread once the blocking order call has returned.
            activity.runOnUiThread(() -> {
                activity.hideLoading();
                response.setCallback(new NewCarryoutOrderCallback() {
                    @Override
                    public void onNewOrderRequestFailure() {
                        activity.showAlert(AlertType.STORE_CONNECTION_ERROR);
                    }

                    @Override
                    public void onOrderCreated(boolean isStoreOpen, List<OrderProduct> removedOrderProducts,
                            List<OrderCoupon> removedOrderCoupons) {
                        // The coupon is added to the new order before the cart is opened over the
                        // earlier screens; the store-open flag and the removed products and
                        // coupons are not read here.
                        new DeepLinkAddCouponAction(couponCode).execute(activity);
                        CartMainActivity.Companion.openWithClearTop(activity);
                    }

                    @Override
                    public void onStoreCarryoutUnavailable(String phoneNumber) {
                        activity.showAlert(AlertType.STORE_CARRYOUT_UNAVAILABLE);
                    }

                    @Override
                    public void onStoreClosed() {
                        activity.showAlert(AlertType.STORE_CARRYOUT_CLOSED);
                    }

                    @Override
                    public void onStoreOffline(String phoneNumber) {
                        activity.showAlert(AlertType.STORE_CARRYOUT_OFFLINE);
                    }
                }).execute();
            });
        }).start();
    }
}
