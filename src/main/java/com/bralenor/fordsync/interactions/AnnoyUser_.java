/*
 * Builds an AnnoyUser whose app, link manager, session and order helper come from a Context, then
 * runs setup(). start() wraps the parent's start() in a c_2 task handed to a_2.a, and any
 * Throwable it raises goes to the default uncaught exception handler.
 */
package com.bralenor.fordsync.interactions;

import android.content.Context;

import com.bralenor.App_;
import com.bralenor.android.sdk.common.OrderUtil_;
import com.bralenor.fordsync.FordSyncSession_;
import com.bralenor.fordsync.service.AppLinkManager_;

import org.androidannotations.api.a_2;
import org.androidannotations.api.c_2;

public final class AnnoyUser_
    extends AnnoyUser
{

    /**
     * The Context that init_ uses for every dependency lookup; rebind replaces it.
     */
    private Context context;

    private AnnoyUser_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Each call builds a new instance; none is cached or shared.
     */
    public static AnnoyUser_ getInstance_(Context context) {
        return new AnnoyUser_(context);
    }

    /**
     * Every field is assigned before setup() so that setup() sees them filled in.
     */
    private void init_() {
        app = App_.getInstance();
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        setup();
    }

    /**
     * The Context is swapped first so that init_ fetches every dependency from the new one;
     * setup() runs again on each rebind.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    AnnoyUser_.super.start();
                } catch (Throwable e) {
                    // The Throwable is not rethrown; the default handler receives it along with
                    // the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
