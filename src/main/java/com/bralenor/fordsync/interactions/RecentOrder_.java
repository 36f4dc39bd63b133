/*
 * Builds a RecentOrder from a Context by assigning app, order helper, session, link manager and
 * resource helper, then running onAfterInject() before setup(). start() wraps the parent's start()
 * in a c_2 task handed to a_2.a and passes any Throwable to the default uncaught exception
 * handler.
 */
package com.bralenor.fordsync.interactions;

import android.content.Context;

import com.bralenor.App_;
import com.bralenor.android.sdk.common.OrderUtil_;
import com.bralenor.fordsync.FordSyncSession_;
import com.bralenor.fordsync.service.AppLinkManager_;
import com.bralenor.utils.ResUtils_;

import org.androidannotations.api.a_2;
import org.androidannotations.api.c_2;

public final class RecentOrder_
    extends RecentOrder
{

    private Context context;

    private RecentOrder_(Context context) {
        // The parent constructor gets the Context before this class keeps it and injects fields.
        super(context);
        this.context = context;
        init_();
    }

    /**
     * Yields a new instance on each call.
     */
    public static RecentOrder_ getInstance_(Context context) {
        return new RecentOrder_(context);
    }

    /**
     * Here onAfterInject() runs before setup(), which is the reverse of the order in EasyOrder_
     * and PlaceOrder_; both run only after every field is set.
     */
    private void init_() {
        app = App_.getInstance();
        mOrderUtil = OrderUtil_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        mResourceUtility = ResUtils_.getInstance_(context);
        onAfterInject();
        setup();
    }

    /**
     * Replaces the Context before init_, so every lookup and both hooks repeat against the new
     * one.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    RecentOrder_.super.start();
                } catch (Throwable e) {
                    // Failures are delivered to the default handler together with the current
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
