/*
 * Wraps one of two no-argument actions, choosing by the index given at construction. Each action
 * takes the captured Context and state.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import android.content.Context;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;

public final class DebugContextAction implements Function0 {
    // Selects which action invoke() runs
    public final int index;
    public final Context context;
    public final b1 state;

    public DebugContextAction(Context context, b1 state, int index) {
        this.index = index;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DebugDeeplinkKt.launchDeeplink(context, state);
            // Index 0 launches the deeplink. Every other index, not only 1, submits the reset
            // password request.
            default:
                return ResetPasswordDrawerViewKt.submitResetPassword(context, state);
        }
    }
}
