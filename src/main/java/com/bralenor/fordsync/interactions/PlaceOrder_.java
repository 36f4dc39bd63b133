/*
 * Builds a PlaceOrder from a Context by setting app, link manager, session, order helper and a
 * PowerRestClient_-backed powerService, then calling setup() followed by onAfterInject(). start()
 * runs the parent's start() via a c_2 task passed to a_2.a and routes any Throwable to the default
 * uncaught exception handler.
 */
package com.bralenor.fordsync.interactions;

import android.content.Context;

import com.bralenor.App_;
import com.bralenor.android.sdk.common.OrderUtil_;
import com.bralenor.android.sdk.data.http.power.PowerRestClient_;
import com.bralenor.fordsync.FordSyncSession_;
import com.bralenor.fordsync.service.AppLinkManager_;

import org.androidannotations.api.a_2;
import org.androidannotations.api.c_2;

public final class PlaceOrder_
    extends PlaceOrder
{

    /**
     * The Context that init_ resolves dependencies through; rebind swaps it.
     */
    private Context context;

    private PlaceOrder_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Every call returns a freshly built instance.
     */
    public static PlaceOrder_ getInstance_(Context context) {
        return new PlaceOrder_(context);
    }

    /**
     * Every field, including powerService, is set before either hook runs; setup() precedes
     * onAfterInject().
     */
    private void init_() {
        app = App_.getInstance();
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        powerService = PowerRestClient_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        setup();
        onAfterInject();
    }

    /**
     * The Context is updated first, so init_ rebuilds every field from it and calls both hooks
     * again.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    PlaceOrder_.super.start();
                } catch (Throwable e) {
                    // Any Throwable goes to the default handler with the current thread and is not
                    // rethrown.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
