/*
 * Builds an EasyOrder from a Context by filling in app, link manager, order helper, resource
 * helper and session, then running setup() and onAfterInject() in that order. start() puts the
 * parent's start() inside a c_2 task passed to a_2.a and sends any Throwable to the default
 * uncaught exception handler.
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

public final class EasyOrder_
    extends EasyOrder
{

    private Context context;

    private EasyOrder_(Context context) {
        // The parent constructor receives the Context before this class stores it and assigns
        // fields.
        super(context);
        this.context = context;
        init_();
    }

    /**
     * Returns a new instance on every call.
     */
    public static EasyOrder_ getInstance_(Context context) {
        return new EasyOrder_(context);
    }

    /**
     * Both hooks run only after all fields are set, and setup() comes before onAfterInject().
     */
    private void init_() {
        app = App_.getInstance();
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        mResourceUtility = ResUtils_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        setup();
        onAfterInject();
    }

    /**
     * The Context is updated before init_, so every dependency is looked up again and both hooks
     * rerun.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    EasyOrder_.super.start();
                } catch (Throwable e) {
                    // A failure in the parent's start() ends here instead of leaving execute().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
