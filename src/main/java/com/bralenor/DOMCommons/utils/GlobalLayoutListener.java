/*
 * Relays each global layout pass of a view to one of two keyboard-state updaters, handing each the
 * captured view and b1 state. Variant 0 picks the OnScreenKeyboardVisibilityCheckKt updater; any
 * other value picks the ServiceMethodExtensionsKt one.
 */
package com.bralenor.domcommons.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.b1;

import com.bralenor.domservicemethod.component.ServiceMethodExtensionsKt;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which keyboard state update this listener forwards to.
    public final int variant;
    public final View view;
    public final b1 state;

    public GlobalLayoutListener(View view, b1 state, int variant) {
        this.variant = variant;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.variant) {
            case 0:
                OnScreenKeyboardVisibilityCheckKt.updateKeyboardVisibilityState(this.view, this.state);
                return;
            default:
                ServiceMethodExtensionsKt.updateKeyboardState(this.view, this.state);
                return;
        }
    }
}
