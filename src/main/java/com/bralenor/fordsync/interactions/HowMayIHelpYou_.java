/*
 * Builds a HowMayIHelpYou whose app, order helper, session and link manager are looked up through
 * a Context, then invokes setup(). start() wraps the parent's start() in a c_2 task sent to a_2.a,
 * and any Throwable reaches the default uncaught exception handler.
 */
package com.bralenor.fordsync.interactions;

import android.content.Context;

import com.bralenor.App_;
import com.bralenor.android.sdk.common.OrderUtil_;
import com.bralenor.fordsync.FordSyncSession_;
import com.bralenor.fordsync.service.AppLinkManager_;

import org.androidannotations.api.a_2;
import org.androidannotations.api.c_2;

public final class HowMayIHelpYou_
    extends HowMayIHelpYou
{

    /**
     * The source for every lookup in init_; it changes only through rebind.
     */
    private Context context;

    private HowMayIHelpYou_(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Each call constructs a separate instance.
     */
    public static HowMayIHelpYou_ getInstance_(Context context) {
        return new HowMayIHelpYou_(context);
    }

    /**
     * The fields are filled before setup() so that setup() works on populated references.
     */
    private void init_() {
        app = App_.getInstance();
        mOrderUtil = OrderUtil_.getInstance_(context);
        mFordSyncSession = FordSyncSession_.getInstance_(context);
        mAppLinkManager = AppLinkManager_.getInstance_(context);
        setup();
    }

    /**
     * The Context must be replaced before init_ so the lookups target it; setup() repeats on every
     * rebind.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public void start() {
        a_2.a(new c_2("", 0, "interaction") {


            public void execute() {
                try {
                    HowMayIHelpYou_.super.start();
                } catch (Throwable e) {
                    // Errors from the parent's start() are reported here instead of propagating.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
