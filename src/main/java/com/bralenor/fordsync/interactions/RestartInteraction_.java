/*
 * Builds a RestartInteraction whose app, link manager, session and order helper are fetched
 * through a Context, then runs setup(). start() hands the parent's start() to a_2.a inside a c_2
 * task, and any Throwable it raises is passed to the default uncaught exception handler.
 */
package com.bralenor.fordsync.interactions;

import android.content.Context;

import com.bralenor.App_;
import com.bralenor.android.sdk.common.OrderUtil_;
import com.bralenor.fordsync.FordSyncSession_;
import com.bralenor.fordsync.service.AppLinkManager_;

import org.androidannotations.api.a_2;
import org.androidannotations.api.c_2;

public final class RestartInteraction_
    extends RestartInteraction
{

    /**
     * The Context that init_ reads from for every lookup; only rebind changes it.
     */
    private Context context;

    private RestartInteraction_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Creates a distinct instance on every call.
     */
    public static RestartInteraction_ getInstance_(Context context) {
        return new RestartInteraction_(context);
    }

    /**
     * The three helpers and app are assigned ahead of setup() so that it sees them set.
     */
    private void init_() {
        app = App_.getInstance();
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        mOrderUtil = OrderUtil_.getInstance_(context);
        setup();
    }

    /**
     * The new Context is stored before init_ so the dependencies come from it; setup() runs once
     * more per rebind.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    RestartInteraction_.super.start();
                } catch (Throwable e) {
                    // The Throwable is handed off to the default handler instead of escaping
                    // execute().
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
