/*
 * Builds an ErrorHandler whose app, order helper, link manager and session are taken from a
 * Context, then calls setup(). start() runs the parent's start() through a c_2 task given to a_2.a
 * and forwards any Throwable to the default uncaught exception handler.
 */
package com.bralenor.fordsync.interactions;

import android.content.Context;

import com.bralenor.App_;
import com.bralenor.android.sdk.common.OrderUtil_;
import com.bralenor.fordsync.FordSyncSession_;
import com.bralenor.fordsync.service.AppLinkManager_;

import org.androidannotations.api.a_2;
import org.androidannotations.api.c_2;

public final class ErrorHandler_
    extends ErrorHandler
{

    /**
     * The Context that init_ resolves dependencies from; rebind overwrites it.
     */
    private Context context;

    private ErrorHandler_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * A new instance is created on each call.
     */
    public static ErrorHandler_ getInstance_(Context context) {
        return new ErrorHandler_(context);
    }

    /**
     * All four fields are set before setup() runs, so setup() can rely on them.
     */
    private void init_() {
        app = App_.getInstance();
        mOrderUtil = OrderUtil_.getInstance_(context);
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        setup();
    }

    /**
     * Stores the new Context first so that init_ re-fetches each dependency from it; setup() is
     * called again.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    ErrorHandler_.super.start();
                } catch (Throwable e) {
                    // The exception is passed on with the current thread rather than rethrown.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
