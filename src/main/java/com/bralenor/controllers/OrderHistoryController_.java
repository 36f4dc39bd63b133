/*
 * Each getInstance_ call builds a fresh controller and wires the order service from the given
 * context. rebind replaces the context and looks up the service again.
 */
package com.bralenor.controllers;

import android.content.Context;

import com.bralenor.sdk.services.OrderService_;

public final class OrderHistoryController_
    extends OrderHistoryController
{

    private Context context_;

    private OrderHistoryController_(Context context) {
        context_ = context;
        init_();
    }

    public static OrderHistoryController_ getInstance_(Context context) {
        return new OrderHistoryController_(context);
    }

    private void init_() {
        mOrderService = OrderService_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
