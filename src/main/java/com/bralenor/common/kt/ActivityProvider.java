/*
 * Wraps a BaseActivity and a kind code as a Kotlin no-argument function, so that invoke returns
 * one of two static BaseActivity results, chosen by kind.
 */
package com.bralenor.common.kt;

import kotlin.jvm.functions.Function0;

// Lazy value provider for BaseActivity, selected by kind.
public final class ActivityProvider implements Function0 {
    public final BaseActivity activity;
    public final int kind;

    public ActivityProvider(int i, BaseActivity baseActivity) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseActivity.resolveSessionFromApp(this.activity);
            // Every kind except 0 lands here.
            default:
                return BaseActivity.notifySessionTimedOut(this.activity);
        }
    }
}
