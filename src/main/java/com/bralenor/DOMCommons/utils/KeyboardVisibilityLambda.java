/*
 * Wraps one of two keyboard-listener registration functions as a one-argument function. invoke
 * casts its argument to k0 and passes it, with the captured view and b1 state, to
 * OnScreenKeyboardVisibilityCheckKt when variant is 0 or to ServiceMethodExtensionsKt otherwise,
 * returning whatever that call returns.
 */
package com.bralenor.domcommons.utils;

import android.view.View;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.k0;

import com.bralenor.domservicemethod.component.ServiceMethodExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class KeyboardVisibilityLambda implements Function1 {
    // Selects which keyboard listener registration this lambda forwards to.
    public final int variant;
    public final View view;
    public final b1 state;

    public KeyboardVisibilityLambda(View view, b1 state, int variant) {
        this.variant = variant;
        this.view = view;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.variant) {
            case 0:
                return OnScreenKeyboardVisibilityCheckKt.registerKeyboardVisibilityListener(this.view, this.state, (k0) scope);
            default:
                // Reached for any variant but 0.
                return ServiceMethodExtensionsKt.registerKeyboardListener(this.view, this.state, (k0) scope);
        }
    }
}
